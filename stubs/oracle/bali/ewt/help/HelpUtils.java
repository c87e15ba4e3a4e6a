/* Stand-in for the host IDE's API: ties a component to a help topic; the stand-in has no help to show. */
package oracle.bali.ewt.help;

import java.awt.Component;

import javax.swing.JComponent;

public final class HelpUtils {
  private HelpUtils() {
  }

  public static void setHelpID(Component component, String helpID) {
    if (component instanceof JComponent) {
      ((JComponent) component).putClientProperty("HelpID", helpID);
    }
  }
}
