/*
 * Stand-in for the host IDE's API: the code editor view of a file. It asks every registered
 * factory for plugins and installs them in its editor pane.
 */
package oracle.ide.ceditor;

import java.awt.Font;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.view.View;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.plugins.EditorPlugin;

public class CodeEditor extends View {
  private static final List<EditorPluginsFactory> factories = new ArrayList<EditorPluginsFactory>();

  private final BasicEditorPane editorPane = new BasicEditorPane();
  private final Context context;

  public static void registerFactory(EditorPluginsFactory factory) {
    factories.add(factory);
  }

  public CodeEditor(Node node) {
    context = new Context(this, node);
    editorPane.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 13));
    try {
      editorPane.setText(Files.readString(node.getPath()));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    editorPane.setCaretPosition(0);
    for (EditorPluginsFactory factory : factories) {
      for (Object plugin : factory.createPlugins(context)) {
        ((EditorPlugin) plugin).install(editorPane);
        editorPane.addPropertyChangeListener((EditorPlugin) plugin);
      }
    }
  }

  public Context getContext() {
    return context;
  }

  public BasicEditorPane getEditorPane() {
    return editorPane;
  }
}
