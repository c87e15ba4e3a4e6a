/*
 * Checks, in a host opened on Sample.java, that the Code menu's Block Coloring item and ctrl shift
 * B both switch the colouring. The effect is read from one painted pixel of the editor. The first
 * test expects colouring to be off at the start, switches it on, then off again. The second asks
 * the addin for dynamic actions and expects the toggle only for a code editor whose file a
 * provider tints.
 */
package oracle.ideimpl.ceditor.tint;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;

import oracle.ide.AddinManager;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.model.Node;
import oracle.ide.view.View;
import oracle.javatools.editor.BasicEditorPane;

import org.junit.BeforeClass;
import org.junit.Test;

public class TintPaintingTest {

    @BeforeClass
    public static void start() throws Exception {
        Host.start(Host.JAVA);
    }

    /** The colour painted at the start of Sample.java's blank second line, inside the class block only. */
    private static int classBodyPixel() throws Exception {
        final BasicEditorPane editor = Host.editor();
        Rectangle line = Host.edt(() -> editor.modelToView(editor.getText().indexOf('\n') + 1));
        // Masking drops the alpha byte, so the value compares with the background and level
        // colours, which are masked the same way.
        return Host.paint(editor).getRGB(line.x + 2, line.y + line.height / 2) & 0xFFFFFF;
    }

    @Test
    public void theCodeMenuItemAndItsKeyTurnTheColouringOnAndOff() throws Exception {
        int background = Host.editor().getBackground().getRGB() & 0xFFFFFF;
        // Level 1 of the Java defaults; the blank line lies inside the class block only, so this
        // is the colour that colouring adds there.
        int level1 = new Color(235, 240, 255).getRGB() & 0xFFFFFF;
        assertEquals(background, classBodyPixel());

        final JMenu code = Ide.getMainWindow().getJMenuBar().getMenu(0);
        final JCheckBoxMenuItem item = Host.edt(() -> {
            // Selecting and then deselecting the Code menu fires its selected and deselected
            // events, so whatever fills the menu on selection has run before item 0 is read.
            code.setSelected(true);
            code.setSelected(false);
            return (JCheckBoxMenuItem) code.getItem(0);
        });
        assertEquals("Block Coloring", item.getText());
        Host.edt(() -> {
            item.doClick();
            return null;
        });
        assertEquals(level1, classBodyPixel());

        Host.edt(() -> {
            JRootPane root = Ide.getMainWindow().getRootPane();
            Object command = root.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(KeyStroke.getKeyStroke("ctrl shift B"));
            // Runs the action bound to ctrl shift B as the key press would, which turns colouring
            // off again.
            root.getActionMap().get(command).actionPerformed(new ActionEvent(root, ActionEvent.ACTION_PERFORMED, null));
            return null;
        });
        assertEquals(background, classBodyPixel());
    }

    @Test
    public void theCodeMenuOffersTheToggleOnlyInACodeEditorThatAProviderTints() throws Exception {
        final TintAddin addin = (TintAddin) AddinManager.getAddinManager().getAddin(TintAddin.class);
        final Path text = Files.createTempFile("notes", ".txt");
        Host.edt(() -> {
            Context java = Ide.getMainWindow().getContext();
            // One dynamic action for the Java editor's context, none for a context whose view is
            // not a code editor, and none for a code editor on a .txt file, which no provider
            // tints.
            assertEquals(1, addin.gatherDynamicActions(java).length);
            assertEquals(0, addin.gatherDynamicActions(new Context(new View() { }, java.getNode())).length);
            assertEquals(0, addin.gatherDynamicActions(new CodeEditor(new Node(text)).getContext()).length);
            return null;
        });
    }
}
