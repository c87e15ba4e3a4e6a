/*
 * Shows the provider's block identifiers that are not yet in use in a multi-select list and hands
 * back the chosen ones. The constructor removes the used identifiers from the provider's full set,
 * and init builds the list, its renderer, its listeners and the content panel.
 * getSelectedBlockIdentifiers reads the selection after the dialog closes. The list model and the
 * result hold raw identifiers, while the renderer and the type-ahead search ask the provider for
 * display names, so users see and type display names.
 */
package oracle.ideimpl.ceditor.tint;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.Position;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.share.nls.StringUtils;
import oracle.ide.Ide;
import oracle.ide.ceditor.tint.TintProvider;
import oracle.javatools.ui.list.EmptyListTextLayer;

import org.jdesktop.jxlayer.JXLayer;

/**
 *  Presents a list of block types for selection.
 */
public class AddTintDialog extends JEWTDialog {
    /**
     * Its model holds the raw identifier strings in the order left after filtering; only the
     * renderer turns them into display names.
     */
    private JList list;
    /**
     * Kept after construction because both the renderer and getNextMatch ask it for display names
     * each time they run.
     */
    private TintProvider provider;


    /**
     * init runs inside the constructor, so the filtered list, the first-row selection and the OK
     * button state are ready before the dialog is shown.
     */
    public AddTintDialog(TintProvider provider, Collection<String> usedIdentifiers) {
        super(Ide.getMainWindow(), Bundle.get("SELECT_TITLE"),
              7);
        this.provider = provider;
        init(provider.getAllBlockIdentifiers(), usedIdentifiers);
    }

    /**
     * Copies the selected identifiers into a new modifiable list, in increasing row order as JList
     * reports them, and returns an empty list when nothing is selected. The raw cast is needed
     * because getSelectedValues returns Object[], and every element is a String taken from the
     * identifier model.
     */
    @SuppressWarnings("unchecked")
    public List<String> getSelectedBlockIdentifiers() {
      return new ArrayList<String>((List) Arrays.asList(list.getSelectedValues()));
    }

    /**
     * Initialize the dialog.
     * @param allIds All block identifiers of the provider.
     * @param usedIds Block identifiers that are already in use.
     */
    private void init(Collection<String> allIds, Collection<String> usedIds) {
        // Populate the list with the provided choices
        List<String> availableIds = new ArrayList<String>(allIds);
        // Each remove drops one occurrence only, so an identifier listed twice in allIds stays in
        // the list once; the remaining order follows allIds.
        for (String id : usedIds) {
          availableIds.remove(id);
        }  
    	
        list = new JList(availableIds.toArray()){
            /* (non-Javadoc)
             * @see javax.swing.JList#getNextMatch(java.lang.String, int, javax.swing.text.Position.Bias)
             */
            @Override
            public int getNextMatch(String prefix, int startIndex, Position.Bias bias) {
                // Type-ahead search that uppercases both the prefix and each row's text, so
                // matching ignores case. The row text is the provider's display name, or the
                // identifier when the provider has none, which matches what the renderer shows. A
                // start index outside the rows throws; on an empty list every call throws, since
                // startIndex >= 0 = max.
                ListModel model = getModel();
                int max = model.getSize();
                if (prefix == null) {
                    throw new IllegalArgumentException();
                }
                if (startIndex < 0 || startIndex >= max) {
                    throw new IllegalArgumentException();
                }
                prefix = prefix.toUpperCase();
    
                //iterate list starting at startIndex
                // looking for prefix match.
                int increment = (bias == Position.Bias.Forward) ? 1 : -1;
                int index = startIndex;
                do {
                    Object o = model.getElementAt(index);
                    if (o != null) {
                        //Always compare the id first
                    	String string = o.toString();
                        
                    	//However, if we have a more suitable display string use that since users don't see the identifiers
                    	String providerString = provider.getDisplayName(string);
                        if (providerString != null) {
                        	string = providerString;
                        }
                        string = string.toUpperCase();
                        
                        //We have a good string, lets try and match it
                        if (string != null && string.startsWith(prefix)) {
                            return index;
                        }
                    }
                    // Adding max before the modulo keeps backward steps non-negative. With 5 rows,
                    // index 0 and increment -1 give (0 - 1 + 5) % 5 = 4, and a forward step from 4
                    // gives (4 + 1 + 5) % 5 = 0. The search wraps this way and returns -1 after
                    // one full lap.
                    index = (index + increment + max) % max;
                } while (index != startIndex);
                return -1;
            }
        };
        list.setCellRenderer(new BlockRenderer());
        list.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    // A double-click on a row that leaves a selection closes the enclosing
                    // JEWTDialog through closeDialog(false). A double-click that leaves no
                    // selection does nothing.
                    if (e.getClickCount() == 2) {
                        if (list.getSelectedIndex() != -1) {
                            // trigger OK button
                            Window w = SwingUtilities.windowForComponent(list);
                            if (w instanceof JEWTDialog) {
                                ((JEWTDialog)w).closeDialog(false);
                            }
                        }
                    }
                }
            });
        list.addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                // Keeps OK enabled only while at least one row is selected, so the dialog cannot
                // be confirmed with an empty choice.
                setOKButtonEnabled(list.getSelectedIndex() != -1);
            }
        });
        JScrollPane sp = new JScrollPane(list);
        // The overlay draws the ADD_EMPTY_LIST text in the large font over the list area.
        EmptyListTextLayer emptyTextLayer =
            new EmptyListTextLayer(list, Bundle.get("ADD_EMPTY_LIST"));
        emptyTextLayer.setFont(EmptyListTextLayer.LARGE_FONT);  
        // The layer wraps the scroll pane rather than the bare list, and it goes into the panel in
        // the scroll pane's place.
        JXLayer layer = new JXLayer(sp, emptyTextLayer);
        this.setResizable(true);
        setPreferredSize(325, 400);

        // Create the content panel
        JPanel p = new JPanel(new BorderLayout(5,5));
        String inst = Bundle.get("ADD_INSTRUCTIONS");
        JLabel label = new JLabel(StringUtils.stripMnemonic(inst));
        // The mnemonic key is read from the raw text, while the label shows the stripped text.
        // setLabelFor makes that mnemonic move focus to the list.
        label.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(inst));
        label.setLabelFor(list);
        p.add(label, BorderLayout.NORTH);
        p.add(layer);

        // Install the content
        setContent(p);
        // Set up the help link
        HelpUtils.setHelpID(p, "f1_idedideaddblocks_html");

        //initialize selection and OK button state
        if (list.getModel().getSize() > 0) {
            // Preselecting the first row means OK starts enabled whenever any choice exists; an
            // empty list leaves it disabled through the next line.
            list.setSelectedIndex(0);
        }
        setOKButtonEnabled(list.getSelectedIndex() != -1);
    }

    /**
     * Starts from the default renderer's label, which keeps the selection colors and focus border,
     * and then changes only its text.
     */
    private class BlockRenderer extends DefaultListCellRenderer {
        /* (non-Javadoc)
         * @see javax.swing.DefaultListCellRenderer#getListCellRendererComponent(javax.swing.JList, java.lang.Object, int, boolean, boolean)
         */
        @Override
        public Component getListCellRendererComponent(JList list,
                                                      Object value,
                                                      int index,
                                                      boolean isSelected,
                                                      boolean cellHasFocus) {
            JLabel label =
                (JLabel)super.getListCellRendererComponent(list, value, index, isSelected,
                                                           cellHasFocus);
            // A provider without a display name for the identifier leaves the identifier shown.
            if (value instanceof String && provider.getDisplayName((String)value) != null) {
              label.setText(provider.getDisplayName((String)value));
            }
            return label;
        }
    }
}
