/* Stand-in for the host IDE's API: the closing of the Preferences dialog; its source is the TraversableContext. */
package oracle.ide.panels;

import java.util.EventObject;

public class ApplyEvent extends EventObject {
  public ApplyEvent(TraversableContext source) {
    super(source);
  }
}
