/* Stand-in for the host IDE's API: a JXLayer UI that writes a text over a list while it is empty. */
package oracle.javatools.ui.list;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.UIManager;

import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.jxlayer.plaf.AbstractLayerUI;

public class EmptyListTextLayer extends AbstractLayerUI<JComponent> {
  public static final Font LARGE_FONT = UIManager.getFont("Label.font").deriveFont(Font.PLAIN, 16f);

  protected final JComponent component;
  private final String text;
  private Font font = UIManager.getFont("Label.font");

  public EmptyListTextLayer(JList list, String text) {
    this((JComponent) list, text);
  }

  protected EmptyListTextLayer(JComponent component, String text) {
    this.component = component;
    this.text = text;
  }

  public void setFont(Font font) {
    this.font = font;
  }

  @Override
  public void installUI(final JComponent layer) {
    super.installUI(layer);
    // Rows that come or go change the component's size: the text may show or go.
    component.addComponentListener(new ComponentAdapter() {
      @Override
      public void componentResized(ComponentEvent e) {
        layer.repaint();
      }
    });
  }

  protected boolean isEmpty() {
    return ((JList) component).getModel().getSize() == 0;
  }

  @Override
  protected void paintLayer(Graphics2D g2, JXLayer<? extends JComponent> layer) {
    super.paintLayer(g2, layer);
    if (isEmpty()) {
      g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
      g2.setFont(font);
      g2.setColor(UIManager.getColor("Label.disabledForeground"));
      FontMetrics metrics = g2.getFontMetrics();
      g2.drawString(text, (layer.getWidth() - metrics.stringWidth(text)) / 2, layer.getHeight() / 2);
    }
  }
}
