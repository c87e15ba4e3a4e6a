/*
 * Stand-in for the host IDE's API: a command fired from a menu or a key. Its controllers handle
 * it in the context of the current editor; the main window is repainted after.
 */
package oracle.ide.controller;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.Ide;

public class IdeAction extends AbstractAction {
  private static final Map<Integer, IdeAction> actions = new HashMap<Integer, IdeAction>();

  private final int commandId;
  private final List<Controller> controllers = new ArrayList<Controller>();

  private IdeAction(int commandId) {
    this.commandId = commandId;
    putValue(SELECTED_KEY, Boolean.FALSE);
  }

  public static synchronized IdeAction get(int commandId, String commandClass, String name, String category,
                                           int mnemonic, Icon icon, Object data, boolean enabled) {
    IdeAction action = actions.get(commandId);
    if (action == null) {
      action = new IdeAction(commandId);
      actions.put(commandId, action);
    }
    action.putValue(NAME, name);
    action.putValue(MNEMONIC_KEY, mnemonic);
    action.putValue(SMALL_ICON, icon);
    action.setEnabled(enabled);
    return action;
  }

  /** Returns the action made for the command id, or null. */
  public static synchronized IdeAction find(int commandId) {
    return actions.get(commandId);
  }

  public int getCommandId() {
    return commandId;
  }

  public void addController(Controller controller) {
    controllers.add(controller);
  }

  public void actionPerformed(ActionEvent e) {
    // A check item flips its own state when clicked; from a key, the action flips it.
    if (Boolean.TRUE.equals(getValue("Check")) && !(e.getSource() instanceof AbstractButton)) {
      putValue(SELECTED_KEY, !Boolean.TRUE.equals(getValue(SELECTED_KEY)));
    }
    Context context = Ide.getMainWindow().getContext();
    for (Controller controller : controllers) {
      if (controller.handleEvent(this, context)) {
        break;
      }
    }
    Ide.getMainWindow().repaint();
  }
}
