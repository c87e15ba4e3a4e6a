/*
 * Stand-in for the host IDE's API: a modal dialog around a content panel, with an OK button when
 * the button mask has 1 and a Cancel button when it has 2.
 */
package oracle.bali.ewt.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class JEWTDialog extends JDialog {
  private final JButton okButton = new JButton("OK");
  private boolean cancelled = true;

  public JEWTDialog(Component parent, String title, int buttonMask) {
    super(parent instanceof Window ? (Window) parent : parent == null ? null : SwingUtilities.getWindowAncestor(parent),
          title, ModalityType.APPLICATION_MODAL);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.TRAILING));
    okButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        closeDialog(false);
      }
    });
    JButton cancelButton = new JButton("Cancel");
    cancelButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        closeDialog(true);
      }
    });
    if ((buttonMask & 1) != 0) {
      buttons.add(okButton);
      getRootPane().setDefaultButton(okButton);
    }
    if ((buttonMask & 2) != 0) {
      buttons.add(cancelButton);
    }
    getContentPane().add(buttons, BorderLayout.SOUTH);
  }

  public void setContent(Component content) {
    getContentPane().add(content, BorderLayout.CENTER);
  }

  public void setPreferredSize(int width, int height) {
    setPreferredSize(new Dimension(width, height));
  }

  public void setOKButtonEnabled(boolean enabled) {
    okButton.setEnabled(enabled);
  }

  /** Shows the dialog until it is closed; answers true when it was closed with OK. */
  public boolean runDialog() {
    cancelled = true;
    pack();
    setLocationRelativeTo(getOwner());
    setVisible(true);
    return !cancelled;
  }

  public void closeDialog(boolean cancelled) {
    this.cancelled = cancelled;
    dispose();
  }
}
