package oracle.ideimpl.ceditor.tint;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.Addin;
import oracle.ide.AddinManager;
import oracle.ide.Context;
import oracle.ide.ExtensionRegistry;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.ceditor.CodeEditorAddin;
import oracle.ide.ceditor.CodeMenuConstants;
import oracle.ide.ceditor.EditorPluginsFactory;
import oracle.ide.ceditor.tint.TintOptions;
import oracle.ide.ceditor.tint.TintProvider;
import oracle.ide.config.ClientSetting;
import oracle.ide.config.Preferences;
import oracle.ide.controller.Controller;
import oracle.ide.controller.DynamicMenuListener;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.extension.RegisteredByExtension;
import oracle.ide.keyboard.KeyStrokeContextRegistry;
import oracle.ide.panels.Navigable;
import oracle.ide.view.View;
import oracle.ideimpl.panels.SearchableNavigable;
import oracle.javatools.editor.plugins.EditorPlugin;
import oracle.javatools.icons.OracleIcons;

/**
 *  Addin provides Code Editor tint functionality.
 *
 *  Tint is about visually delimiting regions of code in an editor window.
 *  These regions are referred to as tint blocks.
 *
 */
@RegisteredByExtension("@@extension.id@@")
final class TintAddin implements Addin, EditorPluginsFactory, Controller, DynamicMenuListener {

  //Command ID for tint action
  private static final int TOGGLE_BLOCK_TINT_CMD_ID = 
    Ide.findOrCreateCmdID("CodeEditor.ToggleBlockTint");  
  
  //Menu items added to the Code menu when a tinter applies.
  private JComponent[] dynamicItems;

  /**
   * Registers the editor plugin factory, then initializes every declared provider. The options
   * page goes under the Code Editor page when that addin is present, and at top level otherwise.
   */
  public void initialize() {

    //Register this addin to provide tinting functionality to the Code Editor
    CodeEditor.registerFactory(this);

    //Initialize registered tint providers
    for (TintProviderReference providerRef : TintHook.get().providers()) {
      providerRef.provider().initialize();
    }
    SearchableNavigable tintOptionsNavigable = new SearchableNavigable(Bundle.get("OPTIONS_LABEL"), TintOptionsPanel.class);
    tintOptionsNavigable.setSearchTags(Bundle.get("PREF_TAGS_TINT"));
    AddinManager ideAddins = AddinManager.getAddinManager();
    CodeEditorAddin codeEditorAddin = (CodeEditorAddin)ideAddins.getAddin(CodeEditorAddin.class);
    if (codeEditorAddin != null) {
      Navigable codeEditorNavigable = codeEditorAddin.getEditorNavigable();
      codeEditorNavigable.addChildNavigable(tintOptionsNavigable);
    } else {
      ClientSetting.registerUI(tintOptionsNavigable);
    }
   
    //Create the toggle action
    String label = Bundle.get("ACTION_NAME");
    // The displayed name has the mnemonic marker stripped, and the mnemonic key is read from the
    // same label.
    IdeAction action = IdeAction.get(TOGGLE_BLOCK_TINT_CMD_ID, null, StringUtils.stripMnemonic(label),
            CodeMenuConstants.CATEGORY_CODE_MENU, StringUtils.getMnemonicKeyCode(label),
                                     OracleIcons.getIcon("block_tint.png"), null, true);
    action.putValue("Check", Boolean.TRUE);
    action.addController(this);

    //Add to menu manager
    MenuManager ideMenuManager = Ide.getMenubar();
    JMenuItem tintItem = ideMenuManager.createMenuItem(action, 230.0F);
    // The menu item is built once and reused every time gatherDynamicActions offers it.
    dynamicItems = new JComponent[] { tintItem };
    Ide.getMainWindow().addDynamicMenuListener(this);

    //Load key strokes
    KeyStrokeContextRegistry registry = Ide.getKeyStrokeContextRegistry();
    registry.addAcceleratorDefinitionFile(getClass().getClassLoader(), "oracle/ideimpl/ceditor/tint/accelerators.xml");
  }

  /**
   * Returns the list of plugins that the given Code Editor wants to register.
   *
   * @param ideContext the current IDE context.
   * @return the list of plugins that the given Code Editor wants to register.
   */
  public List createPlugins(Context ideContext) {

    // Every non-null plugin is returned, even when several providers claim the same context. The
    // conflict is only logged.
    List<EditorPlugin> plugins = new ArrayList<EditorPlugin>();

    List<String> pluginNames = new ArrayList<String>();
    for (TintProviderReference providerRef : TintHook.get().providers()) {
      TintProvider provider = providerRef.provider();
      EditorPlugin plugin = provider.getTintPlugin(ideContext);
      if (plugin != null) {
        plugins.add(plugin);
        //List of providers that attempted to tint the current context, used for err msg.
        pluginNames.add(providerRef.name());
      }
    }

    if (plugins.size() > 1) {
      // Names are joined with a trailing space. For example, providers A and B give "A B ".
      String names = "";
      for (String name : pluginNames) {
        names +=  name + " ";
      }
      ExtensionRegistry.getExtensionRegistry().getLogger().log(Level.SEVERE,
                                                               "More than one editor tinter is attempting to tint: " + ideContext.getNode().getShortLabel() + ", " + names);
    }

    return plugins;
  }

  /**
   * IDE Controller call back to handle the toggling of tint blocks.
   *
   * @param action the action that was fired
   * @param context the IDE context in which the action was fired
   * @return whether the event was handled here
   */
  public boolean handleEvent(IdeAction action, Context context) {

    // Flips the enabled flag stored in the IDE preferences. The method returns false for every
    // action, including this one.
    if (action.getCommandId() == TOGGLE_BLOCK_TINT_CMD_ID) {

      TintOptions options = TintOptions.getInstance(Preferences.getPreferences());
      options.setEnabled(!options.isEnabled());
    }
    return false;
  }

  public boolean update(IdeAction action, Context context) {

    // The toggle action is always enabled. Any other command is left to other controllers.
    if (action.getCommandId() == TOGGLE_BLOCK_TINT_CMD_ID) {
      return true;
    }
    return false;
  }

  /**
   * IDE DynamicMenuListener interface callback to update the Code Menu.
   * @param context the IDE context
   * @return array containing the menu.
   */
  public JComponent[] gatherDynamicActions(Context context) {

    // The toggle item is offered only in Code Editor views where at least one provider supplies a
    // plugin for this context. Providers are asked again on every call.
    View view = context.getView();
    if (view instanceof CodeEditor) {
      for (TintProviderReference ref : TintHook.get().providers()) {
        if (ref.provider().getTintPlugin(context) != null) {
          return dynamicItems;
        }
      }
    }
    //Don't add the menu item to Code menu
    return new JComponent[]{};
  }

}
