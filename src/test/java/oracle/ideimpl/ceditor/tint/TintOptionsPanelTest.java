/*
 * Drives the Block Coloring preferences page in a host opened on Sample.java and sample.lisp. It
 * covers the language combo, the table of block types, and the colour and border editors of the
 * selected row. It also covers Add, Remove, Restore Defaults, export, import and OK. The host
 * starts once for the whole class, so the tests share its preferences. Every test must call
 * openPage first, because the helpers and the @After method read the dialog, page and table fields
 * it sets.
 */
package oracle.ideimpl.ceditor.tint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.text.Position;

import oracle.ide.Ide;
import oracle.ide.ceditor.tint.BlockStroke;
import oracle.ide.ceditor.tint.BlockType;
import oracle.ide.ceditor.tint.TintOptions;
import oracle.ide.ceditor.tint.TintProvider;
import oracle.ide.config.Preferences;
import oracle.ide.config.PreferencesDialog;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.CustomColorChoice;
import oracle.javatools.editor.BasicEditorPane;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Block Coloring page as Tools > Preferences opens it. Each test cancels the dialog it opens,
 * unless it tests OK.
 */
public class TintOptionsPanelTest {
    /**
     * The Java provider's default colour for its first level; tests compare against it to confirm
     * that defaults are in place or have been restored.
     */
    private static final Color JAVA_LEVEL_1 = new Color(235, 240, 255);

    private PreferencesDialog dialog;
    private TintOptionsPanel page;
    private JTable table;

    @BeforeClass
    public static void start() throws Exception {
        Host.start(Host.JAVA, Host.LISP);
    }

    /**
     * Opens Preferences on the Block Coloring page and keeps the dialog, the page and the first
     * JTable found inside it.
     */
    private void openPage() throws Exception {
        dialog = Host.openPreferences("Block Coloring");
        page = Host.await(TintOptionsPanel.class);
        table = Host.find(page, JTable.class, t -> true);
    }

    @After
    public void cancel() throws Exception {
        // OK or a test's own close leaves the dialog hidden, so Cancel is clicked only while the
        // dialog still shows.
        if (dialog.isShowing()) {
            Host.clickIn(dialog, "Cancel");
        }
    }

    /**
     * The two combos are told apart by the type of their first item: providers in the languages
     * combo, BlockStroke constants in the border combo.
     */
    private JComboBox languages() {
        return Host.find(page, JComboBox.class, c -> c.getItemAt(0) instanceof TintProvider);
    }

    private JComboBox border() {
        return Host.find(page, JComboBox.class, c -> c.getItemAt(0) instanceof BlockStroke);
    }

    /** The colour choice for the block (0) or for its border (1). */
    private CustomColorChoice colorChoice(int index) {
        // find searches depth first, so the first CustomColorChoice in the page is taken as the
        // block colour and the first different one as the border colour; their order in the
        // component tree decides which is which.
        final CustomColorChoice background = Host.find(page, CustomColorChoice.class, c -> true);
        return index == 0 ? background : Host.find(page, CustomColorChoice.class, c -> c != background);
    }

    /**
     * Reads each row's name from the text the column 0 renderer produces, so the names are checked
     * as the user sees them.
     */
    private List<String> rowNames() throws Exception {
        return Host.edt(() -> {
            List<String> names = new ArrayList<String>();
            for (int row = 0; row < table.getRowCount(); row++) {
                names.add(((JLabel) table.prepareRenderer(table.getCellRenderer(row, 0), row, 0)).getText());
            }
            return names;
        });
    }

    /**
     * Column 1 holds the BlockType object itself, so its colour and stroke can be read directly.
     */
    private BlockType block(int row) {
        return (BlockType) table.getValueAt(row, 1);
    }

    /**
     * Selecting through the selection model is what fills and enables the colour and border
     * editors.
     */
    private void select(final int row) throws Exception {
        Host.edt(() -> {
            table.getSelectionModel().setSelectionInterval(row, row);
            return null;
        });
    }

    private void language(final int index) throws Exception {
        Host.edt(() -> {
            languages().setSelectedIndex(index);
            return null;
        });
    }

    /** Picks the file in the chooser that the last click opened. */
    private static void choose(final File file) throws Exception {
        // The test waits for the chooser because the click that opens it runs later on the event
        // thread; approveSelection then closes the chooser as the approve button would.
        final JFileChooser chooser = Host.await(JFileChooser.class);
        Host.edt(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
            return null;
        });
    }

    /**
     * Remove opens no dialog, so it is clicked directly on the event thread and the call waits for
     * it to finish.
     */
    private void remove() throws Exception {
        Host.edt(() -> {
            Host.find(page, JButton.class, b -> Bundle.get("OPTIONS_REMOVE").equals(b.getToolTipText())).doClick();
            return null;
        });
    }

    /**
     * Polls every 20 ms, with no limit, until the window is hidden.
     */
    private static void awaitClosed(java.awt.Window window) throws Exception {
        while (Host.edt(window::isShowing)) {
            Thread.sleep(20);
        }
    }

    /**
     * Opens the More Actions menu and then clicks the named item; Host.click waits for each of
     * them to show first.
     */
    private void moreActions(String item) throws Exception {
        Host.click("More Actions");
        Host.click(item);
    }

    @Test
    public void thePageListsEachLanguageAndKeepsEditsWhenTheLanguageIsSwitched() throws Exception {
        openPage();
        JComboBox languages = languages();
        // The combo holds provider objects, so the displayed name comes from its renderer.
        JLabel shown = Host.edt(() -> (JLabel) languages.getRenderer().getListCellRendererComponent(new JList(), languages.getItemAt(1), 1, false, false));
        assertEquals("Lisp", shown.getText());
        assertEquals("[Level 1, Level 2, Level 3, Level 4]", rowNames().toString());

        select(0);
        Host.edt(() -> {
            colorChoice(0).setSelectedColor(Color.RED);
            return null;
        });
        // Lisp lists three levels against Java's four; switching back must still show the red set
        // on Java's first row, so edits are kept per language while the page is open.
        language(1);
        assertEquals("[Level 1, Level 2, Level 3]", rowNames().toString());
        language(0);
        assertEquals(Color.RED, block(0).getColor());
    }

    @Test
    public void aSelectedBlockFillsTheEditorsAndTheirChangesGoToTheBlock() throws Exception {
        openPage();
        // With no row selected, all three editors start disabled.
        assertFalse(colorChoice(0).isEnabled() || border().isEnabled() || colorChoice(1).isEnabled());

        select(0);
        assertEquals(JAVA_LEVEL_1, colorChoice(0).getSelectedColor());
        assertEquals(BlockStroke.SOLID, border().getSelectedItem());
        // The default border colour of level 1 is the darker() shade of its block colour.
        assertEquals(JAVA_LEVEL_1.darker(), colorChoice(1).getSelectedColor());

        Host.edt(() -> {
            border().setSelectedItem(BlockStroke.DASHED);
            // A null border colour is accepted and stored as null, while the block colour stays
            // unchanged.
            colorChoice(1).setSelectedColor(null);
            return null;
        });
        assertEquals(BlockStroke.DASHED, block(0).getBlockStroke());
        assertNull(block(0).getStrokeColor());
        assertEquals(JAVA_LEVEL_1, block(0).getColor());
    }

    @Test
    public void addOffersTheMissingBlocksByNameAndAddsThemInTheProvidersOrder() throws Exception {
        openPage();
        // Removing row 1 twice takes Level 2 and then Level 3, because after each removal the next
        // row moves up into index 1.
        for (int removed = 0; removed < 2; removed++) {
            select(1);
            remove();
        }
        assertEquals("[Level 1, Level 4]", rowNames().toString());

        Host.click(Bundle.get("OPTIONS_ADD"));
        final AddTintDialog add = Host.await(AddTintDialog.class);
        final JList list = Host.find(add, JList.class, l -> true);
        // The Add list offers only the two removed blocks, Level 2 at index 0 and Level 3 at index
        // 1, in the provider's order.
        assertEquals(2, list.getModel().getSize());
        assertEquals("Level 3", Host.edt(() -> ((JLabel) list.getCellRenderer()
                .getListCellRendererComponent(list, list.getModel().getElementAt(1), 1, false, false)).getText()));
        // Typing looks for the name that is shown, not the identifier.
        assertEquals(1, list.getNextMatch("LEVEL 3", 0, Position.Bias.Forward));
        // JList matches prefixes without regard to case, so "LEVEL 3" finds index 1, while the
        // identifier-style prefix matches nothing.
        assertEquals(-1, list.getNextMatch("level-", 0, Position.Bias.Forward));

        Host.edt(() -> {
            list.setSelectedIndex(1);
            Rectangle cell = list.getCellBounds(1, 1);
            // A two-click MOUSE_CLICKED event on the selected cell confirms the dialog, which
            // closes and inserts Level 3 between Level 1 and Level 4.
            list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, 0, cell.x + 1, cell.y + 1, 2, false));
            return null;
        });
        // The rows are read only after the dialog has hidden, since the insertion happens when it
        // closes.
        awaitClosed(add);
        assertEquals("[Level 1, Level 3, Level 4]", rowNames().toString());
    }

    @Test
    public void addWithEveryBlockInTheTableOffersNoneAndKeepsOkDisabled() throws Exception {
        openPage();
        Host.click(Bundle.get("OPTIONS_ADD"));
        AddTintDialog add = Host.await(AddTintDialog.class);
        // All four Java blocks are still in the table, so nothing can be offered and OK stays
        // disabled; Cancel leaves the table at four rows.
        assertEquals(0, Host.find(add, JList.class, l -> true).getModel().getSize());
        assertFalse(Host.find(add, JButton.class, b -> "OK".equals(b.getText())).isEnabled());
        Host.clickIn(add, "Cancel");
        assertEquals(4, table.getRowCount());
    }

    @Test
    public void removeSelectsTheNextBlockAndRestoreDefaultsPutsTheDefaultsBack() throws Exception {
        openPage();
        select(1);
        remove();
        assertEquals("[Level 1, Level 3, Level 4]", rowNames().toString());
        // After row 1 is removed, the selection stays on index 1, which now holds Level 3.
        assertEquals(1, table.getSelectedRow());

        Host.edt(() -> {
            colorChoice(0).setSelectedColor(Color.RED);
            return null;
        });
        // Restore Defaults brings back all four rows and the default colour, dropping the unsaved
        // red; the await covers the menu click that runs later.
        moreActions(Bundle.get("OPTIONS_RESTORE"));
        Host.await(JTable.class, t -> t.getRowCount() == 4);
        assertEquals(JAVA_LEVEL_1, block(0).getColor());
    }

    @Test
    public void removingTheLastRowLeavesNothingSelected() throws Exception {
        openPage();
        select(3);
        remove();
        assertEquals(3, table.getRowCount());
        // The last row has no next row to take the selection, so nothing is selected and the
        // editors are disabled.
        assertEquals(-1, table.getSelectedRow());
        assertFalse(colorChoice(0).isEnabled());
    }

    @Test
    public void okStoresEveryLanguageAndTheEditorPaintsWithIt() throws Exception {
        openPage();
        language(1);
        select(0);
        Host.edt(() -> {
            colorChoice(0).setSelectedColor(Color.GREEN);
            return null;
        });
        // OK writes both languages to the preferences under the identifiers lisp and java: the
        // edited Lisp and the untouched Java.
        Host.clickIn(dialog, "OK");
        assertEquals(Color.GREEN, TintOptions.getInstance(Preferences.getPreferences()).getTintBlocks("lisp").get(0).getColor());
        assertEquals(JAVA_LEVEL_1, TintOptions.getInstance(Preferences.getPreferences()).getTintBlocks("java").get(0).getColor());

        // The reopened page shows the stored green for Lisp's first row.
        openPage();
        language(1);
        assertEquals(Color.GREEN, block(0).getColor());

        // The Lisp editor is the current one; its first form is a level 1 block.
        IdeAction.find(Ide.findOrCreateCmdID("CodeEditor.ToggleBlockTint")).actionPerformed(new ActionEvent(this, 0, null));
        final BasicEditorPane editor = Host.editor();
        // Samples a pixel two points into the second line, inside the first form's level 1 block,
        // and expects the stored green there.
        Rectangle line = Host.edt(() -> editor.modelToView(editor.getText().indexOf('\n') + 1));
        assertEquals(Color.GREEN.getRGB(), Host.paint(editor).getRGB(line.x + 2, line.y + line.height / 2));
    }

    @Test
    public void exportWritesTheBlocksWhichImportReadsBackButNotIntoAnotherLanguage() throws Exception {
        // A new temp directory means the export never finds an earlier file at that path.
        File file = new File(Files.createTempDirectory("tint").toFile(), "java.xml");
        openPage();
        moreActions(Bundle.get("OPTIONS_SAVE"));
        choose(file);
        Host.await(JTable.class);
        // The exported XML element carries the language identifier, java, in its name.
        assertTrue(Files.readString(file.toPath()).contains("<block-color-preferences-java"));

        select(0);
        remove();
        moreActions(Bundle.get("OPTIONS_LOAD"));
        choose(file);
        // Importing after removing row 0 brings back all four rows and the first level's default
        // colour.
        Host.await(JTable.class, t -> t.getRowCount() == 4);
        assertEquals(JAVA_LEVEL_1, block(0).getColor());

        language(1);
        moreActions(Bundle.get("OPTIONS_LOAD"));
        choose(file);
        // Importing Java's file while Lisp is selected is refused with the OPTIONS_CANT_LOAD
        // message.
        final JOptionPane error = Host.await(JOptionPane.class);
        assertEquals(Bundle.get("OPTIONS_CANT_LOAD"), error.getMessage());
        Host.edt(() -> {
            // Setting the option pane's value closes its dialog as OK would; the Lisp rows are
            // then checked to be unchanged.
            error.setValue(JOptionPane.OK_OPTION);
            return null;
        });
        assertEquals("[Level 1, Level 2, Level 3]", rowNames().toString());
    }
}
