/* Stand-in for the host IDE's API: makes menu items for actions. */
package oracle.ide.controller;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;

public class MenuManager {
  /** The item is a check item when the action's "Check" value is true; the section is not used. */
  public JMenuItem createMenuItem(IdeAction action, float section) {
    return Boolean.TRUE.equals(action.getValue("Check")) ? new JCheckBoxMenuItem(action) : new JMenuItem(action);
  }
}
