/*
 * Stand-in for the host IDE's API: binds the keys of accelerator files, as
 * <accelerator key="ctrl shift B" command="..."/>, to the actions of their commands in a window.
 */
package oracle.ide.keyboard;

import java.io.InputStream;
import java.util.logging.Level;

import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.ide.ExtensionRegistry;
import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class KeyStrokeContextRegistry {
  private final JComponent root;

  public KeyStrokeContextRegistry(JComponent root) {
    this.root = root;
  }

  public void addAcceleratorDefinitionFile(ClassLoader loader, String path) {
    try (InputStream in = loader.getResourceAsStream(path)) {
      NodeList accelerators = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
          .getElementsByTagName("accelerator");
      for (int i = 0; i < accelerators.getLength(); i++) {
        Element accelerator = (Element) accelerators.item(i);
        String command = accelerator.getAttribute("command");
        root.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(accelerator.getAttribute("key")), command);
        root.getActionMap().put(command, IdeAction.find(Ide.findOrCreateCmdID(command)));
      }
    } catch (Exception e) {
      ExtensionRegistry.getExtensionRegistry().getLogger().log(Level.SEVERE, "Cannot read the accelerators " + path, e);
    }
  }
}
