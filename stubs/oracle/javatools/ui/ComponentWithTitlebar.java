/* Stand-in for the host IDE's API: a component under a bar with a title on the left and controls on the right. */
package oracle.javatools.ui;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class ComponentWithTitlebar extends JPanel {

  /** title and controls may be null. */
  public ComponentWithTitlebar(JComponent content, JComponent title, JComponent controls) {
    super(new BorderLayout());
    JPanel bar = new JPanel(new BorderLayout());
    if (title != null) {
      bar.add(title, BorderLayout.WEST);
    }
    if (controls != null) {
      bar.add(controls, BorderLayout.EAST);
    }
    add(bar, BorderLayout.NORTH);
    add(content, BorderLayout.CENTER);
  }
}
