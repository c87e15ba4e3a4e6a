/*
 * Checks what happens when two manifests both declare a tint provider for .java files. Opening
 * Sample.java logs a single SEVERE conflict that names the file and both providers. The addin
 * still creates a plugin from each provider. severeMessages attaches a collecting handler to the
 * extension registry's logger, so it has to run before the host starts if the start-up messages
 * are to be caught.
 */
package oracle.ideimpl.ceditor.tint;

import static org.junit.Assert.assertEquals;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import oracle.ide.AddinManager;
import oracle.ide.ExtensionRegistry;
import oracle.ide.Ide;

import org.junit.Test;

public class ProviderConflictTest {

    /** Collects what the registry's logger is told at SEVERE. */
    static List<String> severeMessages() {
        final List<String> messages = new ArrayList<String>();
        ExtensionRegistry.getExtensionRegistry().getLogger().addHandler(new Handler() {
            public void publish(LogRecord record) {
                if (record.getLevel() == Level.SEVERE) {
                    messages.add(record.getMessage());
                }
            }

            public void flush() {
            }

            public void close() {
            }
        });
        return messages;
    }

    @Test
    public void twoProvidersOfOneFileBothTintItAndTheConflictIsLogged() throws Exception {
        List<String> severe = severeMessages();
        // A third manifest declares a second provider for .java files.
        URL conflict = getClass().getResource("/conflict/");
        // The extra manifest is reached through the context class loader, so that loader must be
        // set before Host.start.
        Thread.currentThread().setContextClassLoader(new URLClassLoader(new URL[] { conflict }, getClass().getClassLoader()));
        Host.start(Host.JAVA);

        assertEquals("[More than one editor tinter is attempting to tint: Sample.java, Java Java again ]", severe.toString());
        final TintAddin addin = (TintAddin) AddinManager.getAddinManager().getAddin(TintAddin.class);
        assertEquals(2, (int) Host.edt(() -> addin.createPlugins(Ide.getMainWindow().getContext()).size()));
    }
}
