/* Stand-in for the host IDE's API: a page of the Preferences dialog. */
package oracle.ide.panels;

import javax.swing.JPanel;

import oracle.bali.ewt.help.HelpUtils;

public class DefaultTraversablePanel extends JPanel {

  public void setHelpID(String helpID) {
    HelpUtils.setHelpID(this, helpID);
  }

  /** Called when the page is first shown. */
  public void onEntry(TraversableContext context) {
  }

  /** Called when the dialog is closed with OK. */
  public void onExit(TraversableContext context) throws TraversalException {
  }
}
