/*
 * Stand-in for the host IDE's API: a button that shows a colour and opens Swing's colour chooser.
 * When transparency is allowed the chooser also offers "No Color", which selects null.
 */
package oracle.ide.controls;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JOptionPane;

public class CustomColorChoice extends JButton {
  private Color selectedColor;
  private boolean transparentAllowed;

  public CustomColorChoice() {
    // The swatch of the colour; no colour is an empty swatch crossed out.
    setIcon(new Icon() {
      public void paintIcon(Component c, Graphics g, int x, int y) {
        g.setColor(selectedColor == null ? Color.WHITE : selectedColor);
        g.fillRect(x, y, 28, 12);
        g.setColor(Color.DARK_GRAY);
        g.drawRect(x, y, 27, 11);
        if (selectedColor == null) {
          g.drawLine(x, y + 11, x + 27, y);
        }
      }

      public int getIconWidth() {
        return 28;
      }

      public int getIconHeight() {
        return 12;
      }
    });
    addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        JColorChooser chooser = new JColorChooser(selectedColor == null ? Color.WHITE : selectedColor);
        Object[] options = transparentAllowed ? new Object[] { "OK", "No Color", "Cancel" } : new Object[] { "OK", "Cancel" };
        int chosen = JOptionPane.showOptionDialog(CustomColorChoice.this, chooser, "Color", JOptionPane.DEFAULT_OPTION,
                                                  JOptionPane.PLAIN_MESSAGE, null, options, options[0]);
        if (chosen == 0) {
          setSelectedColor(chooser.getColor());
        } else if (chosen == 1 && transparentAllowed) {
          setSelectedColor(null);
        }
      }
    });
  }

  public void setTransparentAllowed(boolean transparentAllowed) {
    this.transparentAllowed = transparentAllowed;
  }

  public Color getSelectedColor() {
    return selectedColor;
  }

  /** Fires the property "selectedColor" when the colour changes. */
  public void setSelectedColor(Color color) {
    Color old = selectedColor;
    selectedColor = color;
    repaint();
    firePropertyChange("selectedColor", old, color);
  }
}
