/* Stand-in for the host IDE's API: picks a file with Swing's JFileChooser and answers its URL. */
package oracle.ide.net;

import java.awt.Component;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JFileChooser;

public class URLChooser {
  private final JFileChooser chooser = new JFileChooser();

  /** Answers 0 when a file is approved. */
  public int showSaveDialog(Component parent) {
    return chooser.showSaveDialog(parent);
  }

  /** Answers 0 when a file is approved. */
  public int showOpenDialog(Component parent) {
    return chooser.showOpenDialog(parent);
  }

  public URL getSelectedURL() {
    try {
      return chooser.getSelectedFile().toURI().toURL();
    } catch (MalformedURLException e) {
      throw new IllegalStateException(e);
    }
  }
}
