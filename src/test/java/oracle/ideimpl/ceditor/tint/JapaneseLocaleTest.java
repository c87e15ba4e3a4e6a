/*
 * Starts the host under Locale.JAPAN and checks that the toggle action's name, the Preferences
 * page, its language label, the Add button and the Add dialog's title all show the Japanese
 * strings, then cancels both dialogs.
 */
package oracle.ideimpl.ceditor.tint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.Locale;

import javax.swing.Action;
import javax.swing.JLabel;

import oracle.ide.Ide;
import oracle.ide.config.PreferencesDialog;
import oracle.ide.controller.IdeAction;

import org.junit.Test;

public class JapaneseLocaleTest {

    @Test
    public void underAJapaneseLocaleTheMenuThePageAndTheAddDialogShowTheJapaneseStrings() throws Exception {
        // The locale is set before Host.start so that everything the host builds uses this
        // default.
        Locale.setDefault(Locale.JAPAN);
        Host.start(Host.JAVA);
        assertEquals("ブロック着色", IdeAction.find(Ide.findOrCreateCmdID("CodeEditor.ToggleBlockTint")).getValue(Action.NAME));

        PreferencesDialog dialog = Host.openPreferences("ブロック着色");
        TintOptionsPanel page = Host.await(TintOptionsPanel.class);
        assertNotNull(Host.find(page, JLabel.class, label -> "言語:".equals(label.getText())));
        Host.click("追加...");
        AddTintDialog add = Host.await(AddTintDialog.class);
        assertEquals("ブロックの選択", add.getTitle());
        Host.clickIn(add, "Cancel");
        Host.clickIn(dialog, "Cancel");
    }
}
