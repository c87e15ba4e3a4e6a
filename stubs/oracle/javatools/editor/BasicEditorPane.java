/* Stand-in for the host IDE's API: the code editor's text pane, painted by a BasicEditorUI. */
package oracle.javatools.editor;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;

import javax.swing.JEditorPane;

public class BasicEditorPane extends JEditorPane {
  private final FontHelper fontHelper = new FontHelper();

  @Override
  public void updateUI() {
    setUI(new BasicEditorUI());
  }

  public FontHelper getFontHelper() {
    return fontHelper;
  }

  /** The editor's properties are its client properties. */
  public Object getProperty(Object key) {
    return getClientProperty(key);
  }

  /** Measures the editor's fonts. */
  public static class FontHelper {
    public FontMetrics getFontMetrics(Font font, Component component) {
      return component.getFontMetrics(font);
    }
  }
}
