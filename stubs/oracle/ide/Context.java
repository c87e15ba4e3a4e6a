/* Stand-in for the host IDE's API: the view and the document an action or menu works on. */
package oracle.ide;

import oracle.ide.model.Node;
import oracle.ide.view.View;

public final class Context {
  private final View view;
  private final Node node;

  public Context(View view, Node node) {
    this.view = view;
    this.node = node;
  }

  public View getView() {
    return view;
  }

  public Node getNode() {
    return node;
  }
}
