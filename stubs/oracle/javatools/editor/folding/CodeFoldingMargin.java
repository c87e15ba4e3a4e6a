/*
 * Stand-in for the host IDE's API: the folding margin's model of folds and the search for a
 * collapsed one. It holds the folds it is given; it draws and hides nothing.
 */
package oracle.javatools.editor.folding;

import java.util.ArrayList;
import java.util.List;

public class CodeFoldingMargin {
  private final Model model = new Model();

  public Model getModel() {
    return model;
  }

  /** The outermost collapsed fold under block that holds offset, or null. */
  public Fold getLargestCollapsedBlock(Model model, Fold block, int offset) {
    for (Fold child : block.children) {
      if (child.start <= offset && offset <= child.end) {
        return child.collapsed ? child : getLargestCollapsedBlock(model, child, offset);
      }
    }
    return null;
  }

  /** The folds of one editor, under a root that holds the whole text. */
  public static final class Model {
    private final Fold root = new Fold(0, Integer.MAX_VALUE, false);

    public Fold getRoot() {
      return root;
    }
  }

  /** A foldable range of text, with the folds nested in it. */
  public static final class Fold {
    private final int start;
    private final int end;
    private final boolean collapsed;
    private final List<Fold> children = new ArrayList<Fold>();

    public Fold(int start, int end, boolean collapsed) {
      this.start = start;
      this.end = end;
      this.collapsed = collapsed;
    }

    public Fold add(Fold child) {
      children.add(child);
      return this;
    }
  }
}
