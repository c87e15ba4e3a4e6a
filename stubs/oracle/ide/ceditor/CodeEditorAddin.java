/* Stand-in for the host IDE's API: the code editor's addin, owner of the Code Editor preferences page. */
package oracle.ide.ceditor;

import oracle.ide.Addin;
import oracle.ide.config.ClientSetting;
import oracle.ide.panels.Navigable;

public class CodeEditorAddin implements Addin {
  private final Navigable editorNavigable = new Navigable("Code Editor", null);

  public void initialize() {
    ClientSetting.registerUI(editorNavigable);
  }

  public Navigable getEditorNavigable() {
    return editorNavigable;
  }
}
