/* Stand-in for the host IDE's API: a row of small controls, such as a list's buttons. */
package oracle.javatools.ui;

import java.awt.FlowLayout;

import javax.swing.JPanel;

public class ControlBar extends JPanel {
  public ControlBar() {
    super(new FlowLayout(FlowLayout.TRAILING, 2, 2));
  }
}
