/*
 * Starts the host with no files and checks what the tint extension registered. The Block Coloring
 * toggle action has a Check value of true and is bound to ctrl shift B in the main window's root
 * pane. The Block Coloring page is the first child of the code editor's preferences. Each provider
 * reference's initialize stored its defaults in the preferences.
 */
package oracle.ideimpl.ceditor.tint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;

import oracle.ide.AddinManager;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditorAddin;
import oracle.ide.ceditor.tint.TintOptions;
import oracle.ide.ceditor.tint.TintProvider;
import oracle.ide.config.Preferences;
import oracle.ide.controller.IdeAction;
import oracle.ide.panels.Navigable;

import org.junit.Test;

public class StartTest {

    @Test
    public void startingTheHostInitializesTheExtension() throws Exception {
        Host.start();

        IdeAction toggle = IdeAction.find(Ide.findOrCreateCmdID("CodeEditor.ToggleBlockTint"));
        assertEquals("Block Coloring", toggle.getValue(Action.NAME));
        assertEquals(Boolean.TRUE, toggle.getValue("Check"));
        JRootPane root = Ide.getMainWindow().getRootPane();
        // The key stroke resolves to a command key in the input map, and the action map must map
        // that key to the very same IdeAction instance.
        Object command = root.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(KeyStroke.getKeyStroke("ctrl shift B"));
        assertSame(toggle, root.getActionMap().get(command));

        CodeEditorAddin codeEditor = (CodeEditorAddin) AddinManager.getAddinManager().getAddin(CodeEditorAddin.class);
        Navigable page = codeEditor.getEditorNavigable().getChildNavigables().get(0);
        assertEquals("Block Coloring", page.toString());
        assertSame(TintOptionsPanel.class, page.getPageClass());

        // Each provider's initialize stored its defaults.
        List<String> stored = new ArrayList<String>();
        for (TintProviderReference reference : TintHook.get().providers()) {
            TintProvider provider = reference.provider();
            List<?> blocks = TintOptions.getInstance(Preferences.getPreferences()).getTintBlocks(provider.getIdentifier());
            stored.add(reference.name() + " " + blocks.size());
        }
        // Java stores four default blocks and Lisp three, listed in the order TintHook returns the
        // providers.
        assertEquals("[Java 4, Lisp 3]", stored.toString());
    }
}
