/*
 * Stand-in for the host IDE: its start, its main window with the Code and Tools menus, and its
 * registries of command ids and keys.
 */
package oracle.ide;

import java.awt.event.ActionEvent;
import java.lang.reflect.Constructor;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import oracle.ide.ceditor.CodeEditor;
import oracle.ide.ceditor.CodeEditorAddin;
import oracle.ide.config.PreferencesDialog;
import oracle.ide.controller.DynamicMenuListener;
import oracle.ide.controller.MenuManager;
import oracle.ide.keyboard.KeyStrokeContextRegistry;
import oracle.ide.model.Node;

public final class Ide {
  private static final Map<String, Integer> commandIds = new HashMap<String, Integer>();
  private static final MenuManager menubar = new MenuManager();
  private static MainWindow mainWindow;
  private static KeyStrokeContextRegistry keyStrokes;

  private Ide() {
  }

  /**
   * Starts the host: reads the extension manifests, creates and initializes the declared addins
   * after the host's own code editor addin, opens each file named in args in a code editor, and
   * shows the main window.
   */
  public static void main(final String[] args) throws Exception {
    ClassLoader loader = Thread.currentThread().getContextClassLoader();
    final List<Addin> addins = new ArrayList<Addin>();
    addins.add(new CodeEditorAddin());
    for (String addinClass : ExtensionRegistry.getExtensionRegistry().load(loader)) {
      Constructor<?> constructor = loader.loadClass(addinClass).getDeclaredConstructor();
      constructor.setAccessible(true);
      addins.add((Addin) constructor.newInstance());
    }
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        for (Addin addin : addins) {
          AddinManager.getAddinManager().add(addin);
        }
        for (Addin addin : addins) {
          addin.initialize();
        }
        for (String file : args) {
          getMainWindow().open(new CodeEditor(new Node(Paths.get(file).toAbsolutePath())));
        }
        getMainWindow().setVisible(true);
      }
    });
  }

  public static synchronized int findOrCreateCmdID(String name) {
    Integer id = commandIds.get(name);
    if (id == null) {
      id = commandIds.size() + 1;
      commandIds.put(name, id);
    }
    return id;
  }

  public static MenuManager getMenubar() {
    return menubar;
  }

  public static synchronized MainWindow getMainWindow() {
    if (mainWindow == null) {
      mainWindow = new MainWindow();
    }
    return mainWindow;
  }

  public static synchronized KeyStrokeContextRegistry getKeyStrokeContextRegistry() {
    if (keyStrokes == null) {
      keyStrokes = new KeyStrokeContextRegistry(getMainWindow().getRootPane());
    }
    return keyStrokes;
  }

  /**
   * The main window: a tab for each open editor, a Code menu gathered from the dynamic menu
   * listeners for the current editor each time it opens, and Tools > Preferences.
   */
  public static final class MainWindow extends JFrame {
    private final List<DynamicMenuListener> dynamicMenuListeners = new ArrayList<DynamicMenuListener>();
    private final List<CodeEditor> editors = new ArrayList<CodeEditor>();
    private final JTabbedPane tabs = new JTabbedPane();

    private MainWindow() {
      super("Editor Tint");
      final JMenu code = new JMenu("Code");
      code.addMenuListener(new MenuListener() {
        public void menuSelected(MenuEvent e) {
          code.removeAll();
          Context context = getContext();
          for (DynamicMenuListener listener : dynamicMenuListeners) {
            for (JComponent item : listener.gatherDynamicActions(context)) {
              code.add(item);
            }
          }
        }

        public void menuDeselected(MenuEvent e) {
        }

        public void menuCanceled(MenuEvent e) {
        }
      });
      JMenu tools = new JMenu("Tools");
      tools.add(new AbstractAction("Preferences...") {
        public void actionPerformed(ActionEvent e) {
          new PreferencesDialog(MainWindow.this).runDialog();
          repaint();
        }
      });
      JMenuBar bar = new JMenuBar();
      bar.add(code);
      bar.add(tools);
      setJMenuBar(bar);
      add(tabs);
      setSize(800, 600);
      setDefaultCloseOperation(EXIT_ON_CLOSE);
    }

    public void addDynamicMenuListener(DynamicMenuListener listener) {
      dynamicMenuListeners.add(listener);
    }

    /** The context of the editor in the selected tab; with none open, a context of nothing. */
    public Context getContext() {
      int selected = tabs.getSelectedIndex();
      return selected == -1 ? new Context(null, null) : editors.get(selected).getContext();
    }

    void open(CodeEditor editor) {
      editors.add(editor);
      tabs.addTab(editor.getContext().getNode().getShortLabel(), new JScrollPane(editor.getEditorPane()));
      tabs.setSelectedIndex(editors.size() - 1);
    }
  }
}
