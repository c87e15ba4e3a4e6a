/* Stand-in for the host IDE's API: adds behaviour to an editor; it hears the editor's property changes. */
package oracle.javatools.editor.plugins;

import java.beans.PropertyChangeListener;

import oracle.javatools.editor.BasicEditorPane;

public interface EditorPlugin extends PropertyChangeListener {
  void install(BasicEditorPane editor);

  void deinstall(BasicEditorPane editor);
}
