/*
 * Stand-in for the host IDE: the Preferences dialog. It shows the registered pages as a tree;
 * a page is created and entered when first selected. OK exits and applies every entered page,
 * Cancel cancels them.
 */
package oracle.ide.config;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.ExtensionRegistry;
import oracle.ide.panels.ApplyEvent;
import oracle.ide.panels.ApplyListener;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;

public final class PreferencesDialog extends JEWTDialog {
  private final TraversableContext context = new TraversableContext(Preferences.getPreferences());
  private final Map<Navigable, DefaultTraversablePanel> pages = new LinkedHashMap<Navigable, DefaultTraversablePanel>();
  private final JPanel pageHolder = new JPanel(new BorderLayout());

  public PreferencesDialog(Component parent) {
    super(parent, "Preferences", 3);
    DefaultMutableTreeNode root = new DefaultMutableTreeNode();
    for (Navigable navigable : ClientSetting.getNavigables()) {
      root.add(treeNode(navigable));
    }
    JTree tree = new JTree(root);
    tree.setRootVisible(false);
    for (int row = 0; row < tree.getRowCount(); row++) {
      tree.expandRow(row);
    }
    tree.addTreeSelectionListener(new TreeSelectionListener() {
      public void valueChanged(TreeSelectionEvent e) {
        showPage((Navigable) ((DefaultMutableTreeNode) e.getPath().getLastPathComponent()).getUserObject());
      }
    });
    setContent(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(tree), pageHolder));
    setPreferredSize(860, 520);
  }

  private static DefaultMutableTreeNode treeNode(Navigable navigable) {
    DefaultMutableTreeNode node = new DefaultMutableTreeNode(navigable);
    for (Navigable child : navigable.getChildNavigables()) {
      node.add(treeNode(child));
    }
    return node;
  }

  private void showPage(Navigable navigable) {
    DefaultTraversablePanel page = pages.get(navigable);
    if (page == null) {
      try {
        page = navigable.getPageClass() == null ? new DefaultTraversablePanel()
            : (DefaultTraversablePanel) navigable.getPageClass().getDeclaredConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
      page.onEntry(context);
      pages.put(navigable, page);
    }
    pageHolder.removeAll();
    pageHolder.add(page);
    pageHolder.revalidate();
    pageHolder.repaint();
  }

  @Override
  public boolean runDialog() {
    boolean ok = super.runDialog();
    for (DefaultTraversablePanel page : pages.values()) {
      if (ok) {
        try {
          page.onExit(context);
        } catch (TraversalException e) {
          ExtensionRegistry.getExtensionRegistry().getLogger().log(Level.SEVERE, "A preferences page was not saved", e);
        }
      }
      if (page instanceof ApplyListener) {
        if (ok) {
          ((ApplyListener) page).apply(new ApplyEvent(context));
        } else {
          ((ApplyListener) page).cancel(new ApplyEvent(context));
        }
      }
    }
    return ok;
  }
}
