package oracle.ideimpl.ceditor.tint;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.config.PreferencesDialog;
import oracle.javatools.editor.BasicEditorPane;

/**
 * Test helper: starts the host stand-in, and finds and drives its Swing components on the event
 * thread.
 */
final class Host {
    static final String JAVA = "samples/Sample.java";
    static final String LISP = "samples/sample.lisp";

    private Host() {
    }

    static void start(String... files) throws Exception {
        Ide.main(files);
    }

    static <T> T edt(final Callable<T> call) throws Exception {
        final AtomicReference<T> result = new AtomicReference<T>();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                try {
                    result.set(call.call());
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        return result.get();
    }

    /** For what opens a modal dialog: runs on the event thread without waiting. */
    static void later(Runnable run) {
        SwingUtilities.invokeLater(run);
    }

    /** Waits until a showing window holds a component of the type that passes the test. */
    static <T extends Component> T await(final Class<T> type, final Predicate<T> test) throws Exception {
        for (int tries = 0; tries < 200; tries++) {
            T found = edt(new Callable<T>() {
                public T call() {
                    for (Window window : Window.getWindows()) {
                        T component = window.isShowing() ? find(window, type, test) : null;
                        if (component != null) {
                            return component;
                        }
                    }
                    return null;
                }
            });
            if (found != null) {
                return found;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("No " + type.getSimpleName() + " is shown");
    }

    static <T extends Component> T await(Class<T> type) throws Exception {
        return await(type, c -> true);
    }

    static <T extends Component> T find(Component root, Class<T> type, Predicate<T> test) {
        if (type.isInstance(root) && test.test(type.cast(root))) {
            return type.cast(root);
        }
        if (root instanceof Container) {
            for (Component child : ((Container) root).getComponents()) {
                T found = find(child, type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks, on the event thread without waiting, the shown button or menu item with the text or tooltip. */
    static void click(String textOrTip) throws Exception {
        final AbstractButton button = await(AbstractButton.class,
                b -> b.isShowing() && (textOrTip.equals(b.getText()) || textOrTip.equals(b.getToolTipText())));
        later(() -> button.doClick());
    }

    /** Clicks the button with the text in the window, and waits for what it does. */
    static void clickIn(final Window window, final String text) throws Exception {
        edt(() -> {
            find(window, AbstractButton.class, b -> text.equals(b.getText())).doClick();
            return null;
        });
        // A dialog's caller goes on once the event thread is back from the dialog's loop.
        edt(() -> null);
    }

    /** Opens Tools > Preferences on the page with the label, and answers the dialog. */
    static PreferencesDialog openPreferences(final String page) throws Exception {
        final JMenuItem preferences = Ide.getMainWindow().getJMenuBar().getMenu(1).getItem(0);
        later(() -> preferences.doClick());
        final JTree tree = await(JTree.class);
        edt(() -> {
            for (int row = 0; row < tree.getRowCount(); row++) {
                if (page.equals(tree.getPathForRow(row).getLastPathComponent().toString())) {
                    tree.setSelectionRow(row);
                }
            }
            return null;
        });
        return await(PreferencesDialog.class);
    }

    /** The editor pane of the current editor in the main window. */
    static BasicEditorPane editor() throws Exception {
        return edt(() -> ((CodeEditor) Ide.getMainWindow().getContext().getView()).getEditorPane());
    }

    static BufferedImage paint(final JComponent component) throws Exception {
        return edt(() -> {
            BufferedImage image = new BufferedImage(component.getWidth(), component.getHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            component.paint(g);
            g.dispose();
            return image;
        });
    }
}
