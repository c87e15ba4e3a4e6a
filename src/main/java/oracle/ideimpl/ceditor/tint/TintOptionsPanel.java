/*
 * Lets the user edit, per tint provider, which block types get tinted, and each block's fill
 * color, border color and border stroke. On entry the stored TintOptions are read into a
 * TintOptionsModel that holds one list per provider identifier. The provider combo picks which
 * list the table shows, and on exit every provider's list is written back. Selecting a row copies
 * that block's values into the detail controls, and changing a control writes all three back into
 * the block; the selecting flag keeps the two directions apart. A list can also be saved to a
 * file, loaded from one, or reset to the provider's defaults.
 */
package oracle.ideimpl.ceditor.tint;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;

import net.miginfocom.swing.MigLayout;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.ceditor.tint.BlockStroke;
import oracle.ide.ceditor.tint.BlockType;
import oracle.ide.ceditor.tint.TintOptions;
import oracle.ide.ceditor.tint.TintProvider;
import oracle.ide.controls.CustomColorChoice;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.marshal.xml.ListStructureIO;
import oracle.ide.net.URLChooser;
import oracle.ide.panels.ApplyEvent;
import oracle.ide.panels.ApplyListener;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.javatools.data.ListStructure;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.ui.ComponentWithTitlebar;
import oracle.javatools.ui.ControlBar;
import oracle.javatools.ui.list.EmptyListTextLayer;
import oracle.javatools.ui.list.EmptyTableTextLayer;
import oracle.javatools.ui.table.GenericTable;
import oracle.javatools.ui.table.RolloverTableRenderer;

import org.jdesktop.jxlayer.JXLayer;

public class TintOptionsPanel extends DefaultTraversablePanel
                              implements ApplyListener  {

    /**
     * Each row has the block identifier in column 0 and the BlockType in column 1, which the
     * detail controls read and write.
     */
    private JTable   table;
    /**
     * Holds TintProvider objects sorted by display name; its selection decides which provider's
     * list the model exposes and which provider the add, restore, save and load actions use.
     */
    private JComboBox providerCombo;
    private JButton  addButton;
    private JButton  removeButton;
    private CustomColorChoice backgroundCC;
    private CustomColorChoice borderCC;
    private JComboBox borderCombo;
    /**
     * True only while selectionChanged pushes a block's values into the detail controls, so the
     * listeners on those controls don't write a half-updated state back into the block.
     */
    private boolean selecting = false ;
    
    /**
     * Rebuilt on every onEntry, so it always reflects the stored options at the time the page is
     * shown.
     */
    private TintOptionsModel model ;
    
    public TintOptionsPanel() {

        setHelpID( "f1_idedidesettintoptions_html" ) ;

        setLayout( new GridBagLayout() ) ;
        
        initializeComponent();

    }
    
    private static TintOptions getOptions(TraversableContext tc)
    {
       // Options are looked up in the context's property storage, so onEntry, onExit and apply all
       // work on the same storage the dialog is editing.
       return TintOptions.getInstance(tc.getPropertyStorage());
    }
    
    @Override
    public void onEntry(TraversableContext tc)
    {
        // A fresh model is built on each entry, so edits from an earlier visit that were not saved
        // on exit are not carried over.
        loadSettingsFrom(getOptions(tc));
    }

    @Override
    public void onExit(TraversableContext tc) throws TraversalException
    {
        // Writes every provider's list, not just the one currently shown.
        saveSettingsTo(getOptions(tc));
    }
    
    @Override
    public void apply(ApplyEvent event)
    {
        // The event source is expected to be the TraversableContext; the cast fails with
        // ClassCastException otherwise.
        TraversableContext tc = (TraversableContext)event.getSource();
        TintOptions options = getOptions(tc);
        applyOptions(options);
    }
    
    @Override
    public void cancel(ApplyEvent e) {
    }
    
    public static void applyOptions(TintOptions options)
    {
    }
    
    /**
     * Builds one block list and one ordering per registered provider, both keyed by the provider
     * identifier, and installs them in a new model. The ordering is taken from the provider's full
     * set of block identifiers, so rows follow that set's sort order rather than the stored order.
     */
    void loadSettingsFrom(TintOptions options) {
        Map<String, List<BlockType>>providerToBlockListMap = new HashMap<String, List<BlockType>>();
        Map<String, Comparator<BlockType>>providerToBlockComparatorMap = new HashMap<String, Comparator<BlockType>>();
        for (TintProviderReference providerRef : TintHook.get().providers()) {
            String providerID = providerRef.provider().getIdentifier();
            List<BlockType> blockList = options.getTintBlocks(providerID);
            providerToBlockListMap.put(providerID, blockList);
            Comparator<BlockType> comparator = new BlockTypeComparator(providerRef.provider().getAllBlockIdentifiers());
            providerToBlockComparatorMap.put(providerID, comparator);
        }
        model = new TintOptionsModel(providerToBlockListMap, providerToBlockComparatorMap);
        // Any change to the table's data, such as an add, remove or replace, re-evaluates which
        // controls are enabled.
        model.addTableModelListener(new TableModelListener() {
            public void tableChanged(TableModelEvent e) {
                enableButtons();
            }
        });
        table.setModel(model);
        // Widths are set after the new model is installed so they apply to the columns created for
        // it.
        table.getColumnModel().getColumn(0).setPreferredWidth(90);
        table.getColumnModel().getColumn(1).setPreferredWidth(180);
        // Shows the list of whichever provider the combo already has selected, which keeps the
        // table and combo in step after a reload.
        model.setProvider(getCurrentProvider().getIdentifier());
        enableButtons();
    }

    void saveSettingsTo(TintOptions options) throws TraversalException
    {
        // Each stored list is replaced as a whole by the model's current list, converted to the
        // ListStructure form TintOptions persists.
        for (TintProviderReference providerRef : TintHook.get().providers()) {
            String providerID = providerRef.provider().getIdentifier() ;
            List<BlockType> blockList = model.getBlocks(providerID) ;
            ListStructure ls = TintOptions.convertToListStructure(blockList) ;        
            options.setTintList(providerID, ls) ;     
        }
    }


    private void initializeComponent()  {
     
        table = new GenericTable();
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Identifiers (String) and blocks (BlockType) get different renderers by column class,
        // both wrapped for rollover highlighting.
        table.setDefaultRenderer(String.class,
                                 new RolloverTableRenderer(new NameRenderer() ));
        table.setDefaultRenderer(BlockType.class,
                                 new RolloverTableRenderer(new PreviewRenderer() ));
        // Rows are at least 24 pixels tall so the preview swatch has room.
        table.setRowHeight(Math.max(table.getRowHeight(), 24));
        table.setShowHorizontalLines(true);
        
        table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                selectionChanged() ;
            }
        }) ;

        JScrollPane sp = new JScrollPane(table) ;
        // When the table has no rows, a large-font message is drawn over it through the JXLayer.
        EmptyTableTextLayer emptyTextLayer =
            new EmptyTableTextLayer(table,
                                    Bundle.get("OPTIONS_EMPTY_TABLE"));
        emptyTextLayer.setFont(EmptyListTextLayer.LARGE_FONT);
        JXLayer layer = new JXLayer(sp, emptyTextLayer);
        
        addButton = new JButton(OracleIcons.getIcon("add.png")) ; 
        addButton.setToolTipText(Bundle.get("OPTIONS_ADD")) ;
        addButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                add() ;
            }
        }) ;
        
        removeButton = new JButton(OracleIcons.getIcon("delete.png")) ; 
        removeButton.setToolTipText(Bundle.get("OPTIONS_REMOVE")) ;
        removeButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                remove() ;
            }
        }) ;


        ControlBar controlBar = new ControlBar();
        controlBar.add(addButton);
        controlBar.add(addButton);
        controlBar.add(removeButton);
        
        // The more-actions button builds its popup anew on each click and shows it just below
        // itself.
        final JButton button =
            new JButton(Bundle.get("OPTIONS_MORE_ACTIONS"),
                        OracleIcons.getIcon("extras/dropdown_small.png"));
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                JPopupMenu menu = new JPopupMenu();
                menu.add(new AbstractAction(Bundle.get("OPTIONS_LOAD")) {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        load();
                    }
                });
                menu.add(new AbstractAction(Bundle.get("OPTIONS_SAVE")) {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        save();
                    }
                });
                menu.add(new AbstractAction(Bundle.get("OPTIONS_RESTORE")) {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        restore();
                    }
                });
                menu.show(button, 0, button.getSize().height);
            }
        });
        button.setHorizontalTextPosition(SwingConstants.LEADING);
        controlBar.add(button);
        
        ComponentWithTitlebar tableComp = new ComponentWithTitlebar(layer, null, controlBar);
        
        String providerString = Bundle.get("OPTIONS_LANGUAGE_SCOPE") ;
        JLabel providerLabel = new JLabel(StringUtils.stripMnemonic(providerString)) ;
        providerLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(providerString)) ;

        
        List<TintProvider> providerList = new ArrayList<TintProvider>() ;
        for (TintProviderReference ref : TintHook.get().providers()) {
            providerList.add(ref.provider()) ;
        }
        // Providers are ordered by display name ignoring case, e.g. "css" before "Java" before
        // "XML".
        Collections.sort(providerList, new Comparator<TintProvider>() {
            public int compare(TintProvider o1, TintProvider o2) {
                return o1.getDisplayName().compareToIgnoreCase(o2.getDisplayName()) ;
            }
        }) ;
        providerCombo = new JComboBox(providerList.toArray()) ;
        providerLabel.setLabelFor(providerCombo) ;
        // Shows each provider by its display name instead of its toString value.
        providerCombo.setRenderer(new DefaultListCellRenderer () {
            @Override
            public Component getListCellRendererComponent(JList list,
                                                          Object value,
                                                          int index,
                                                          boolean isSelected,
                                                          boolean cellHasFocus) {
                JLabel label = (JLabel)super.getListCellRendererComponent(list, value, index, isSelected,
                        cellHasFocus);
                if (value instanceof TintProvider) {
                    label.setText(((TintProvider)value).getDisplayName()) ;
                }
                return label ;
            }
        });
        providerCombo.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Switching provider only changes which list the model exposes; the other lists
                // keep their edits.
                model.setProvider(getCurrentProvider().getIdentifier()) ;
            }
        }) ;
        
        // This MigLayout replaces the GridBagLayout set in the constructor, which must run first
        // because it calls this method.
        setLayout(new MigLayout("fillx, ins 0")) ;
        add(providerLabel, "split") ;
        add(providerCombo, "wrap") ;
        add(tableComp, "growx") ;
        // The detail controls sit to the right of the table, aligned to its top.
        add(createControlPanel(), "aligny top, wrap") ;

        // No row is selected yet, so this starts with remove and the detail controls disabled.
        enableButtons() ;
    }
    
    private TintProvider getCurrentProvider() {
        // Returns whatever the combo holds, so callers assume at least one provider is registered.
        return (TintProvider)providerCombo.getSelectedItem();
    }
    
    private JComponent createControlPanel() {
        JPanel panel = new JPanel() ;     
        panel.setBorder(BorderFactory.createEmptyBorder(0, 20, 0, 30)) ;

        JLabel colorLabel = new JLabel(StringUtils.stripMnemonic(Bundle.get("OPTIONS_COLOR"))) ;
        colorLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(Bundle.get("OPTIONS_COLOR"))) ;
        JLabel borderLabel = new JLabel(StringUtils.stripMnemonic(Bundle.get("OPTIONS_BORDER"))) ;
        borderLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(Bundle.get("OPTIONS_BORDER"))) ;
        backgroundCC = new CustomColorChoice() ;
        // Both color choices accept transparent, so a block can have no fill or no border color.
        backgroundCC.setTransparentAllowed(true);    
        borderCC = new CustomColorChoice() ;
        borderCC.setTransparentAllowed(true);    
        borderCombo = new JComboBox(BlockStroke.values()) ;
        borderCombo.setRenderer(new StrokeRenderer()) ;
        // Fixes the combo's width at 80 pixels while keeping its natural height.
        borderCombo.setPreferredSize(new Dimension(80, borderCombo.getPreferredSize().height)) ;
        borderCombo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                updateDetails() ;
            }
        }) ;
 
        // Only "selectedColor" changes push values into the block; other property changes from the
        // color choice are ignored.
        backgroundCC.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                if (evt.getPropertyName() == "selectedColor") {
                    updateDetails() ;
                }
            }
        }) ;
        borderCC.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                if (evt.getPropertyName() == "selectedColor") {
                    updateDetails() ;
                }
            }
        });
        
        colorLabel.setLabelFor(backgroundCC) ;
        borderLabel.setLabelFor(borderCC) ;
        
        panel.setLayout(new MigLayout("aligny top, ins 0")) ;
        panel.add(colorLabel, "") ;
        panel.add(backgroundCC, "wrap") ;
        panel.add(borderLabel, "") ;
        panel.add(borderCombo, "") ;
        panel.add(borderCC, "wrap") ;


        return panel ;
    }
    

    /**
     * The add button is never disabled here; remove and all detail controls need a selected row.
     */
    private void enableButtons() {
        boolean rowSelected = table.getSelectedRow() != -1;
        removeButton.setEnabled(rowSelected) ;
        backgroundCC.setEnabled(rowSelected) ;
        borderCC.setEnabled(rowSelected) ;
        borderCombo.setEnabled(rowSelected) ;
    }
    
    /**
     * Setting the three controls fires their listeners, which would call updateDetails; with
     * selecting set, those calls return at once. Without it, setting the background first would
     * write the new block's fill together with the border values still showing from the previous
     * block. The finally block clears the flag even if a setter throws.
     */
    private void selectionChanged() {
        selecting = true ;
        try {
            enableButtons() ;
            if (table.getSelectedRow() == -1) {
                // With no selection the controls are cleared to null so they show nothing.
                backgroundCC.setSelectedColor(null) ;
                borderCC.setSelectedColor(null) ;
                borderCombo.setSelectedItem(null) ;
            } else {
                BlockType block = (BlockType)model.getValueAt(table.getSelectedRow(), 1) ;
                backgroundCC.setSelectedColor(block.getColor()) ;
                borderCC.setSelectedColor(block.getStrokeColor()) ;
                borderCombo.setSelectedItem(block.getBlockStroke()) ;
            }
        } finally {
            selecting = false ;
        }
    }
    
    /**
     * Copies all three control values into the selected row's BlockType, so one changed control
     * also rewrites the other two from what the controls currently show.
     */
    private void updateDetails() {
        if (selecting)
            return ;
        if (table.getSelectedRow() != -1) {
            BlockType block = (BlockType)model.getValueAt(table.getSelectedRow(), 1) ;
            block.setColor(backgroundCC.getSelectedColor()) ;
            block.setStrokeColor(borderCC.getSelectedColor()) ;
            block.setBlockStroke((BlockStroke)borderCombo.getSelectedItem()) ;
            // Repaints so the preview column shows the new colors and stroke at once.
            table.repaint() ;
        }
    }
    
    /**
     * After removal the same index is reselected, so the row that moved up gets the selection.
     * With 3 rows, removing row 0 leaves 2 rows and selects the new row 0; removing row 2 leaves 2
     * rows, 2 is not below the count, and nothing is selected.
     */
    private void remove() {
        int row = table.getSelectedRow() ;
        if (row > -1)
            model.remove(row) ;
        if (table.getRowCount() > row) {
            table.getSelectionModel().setSelectionInterval(row, row) ;
        }
    }
    
    /**
     * Identifiers already in the current provider's list are passed to the dialog, so it knows
     * which blocks are taken.
     */
    private void add() {
        List<String> usedIds = new ArrayList<String>() ;
        for (BlockType blockType : model.getBlocks(getCurrentProvider().getIdentifier())) {
            usedIds.add(blockType.getIdentifier()) ;
        }
        AddTintDialog addDialog = new AddTintDialog(getCurrentProvider(), usedIds) ;
        if (addDialog.runDialog()) {
            for (String id : addDialog.getSelectedBlockIdentifiers()) {
                // New blocks start with no fill color, no border color and BlockStroke.NONE, to be
                // set through the detail controls.
                BlockType blockType = new BlockType(id, null, null, BlockStroke.NONE) ;
                model.add(blockType) ;
            }
        }
        enableButtons() ;
    } 
    
    private void restore() {
        // The defaults are copied into a new list, so later edits in the model don't change the
        // list the provider returned.
        List<BlockType> defaultList = new ArrayList<BlockType>(getCurrentProvider().getDefaults()) ;
        model.replaceProvidersBlocks(getCurrentProvider().getIdentifier() , defaultList) ;
    }
    
    private void save() {
        URLChooser urlChooser = DialogUtil.newURLChooser() ;
        // Only a return value of 0 from the chooser continues.
        if (urlChooser.showSaveDialog(this) == 0) {
            String providerID = getCurrentProvider().getIdentifier() ;
            // The file's root element name includes the provider identifier, so each provider's
            // export gets its own root name.
            ListStructureIO io = new ListStructureIO(TintOptions.NS_URL, getProviderRootQName(providerID)) ;
            try {
                List<BlockType> blockList = model.getBlocks(providerID) ;
                ListStructure ls = TintOptions.convertToListStructure(blockList) ;  
                io.save(urlChooser.getSelectedURL(), ls) ;
            } catch (Exception e) {
                JOptionPane.showMessageDialog(this, Bundle.get("OPTIONS_CANT_SAVE"), Bundle.get("OPTIONS_ERROR"), JOptionPane.ERROR_MESSAGE) ;
            }
        }
    }
    
    private void load() {
        URLChooser urlChooser = DialogUtil.newURLChooser() ;
        if (urlChooser.showOpenDialog(this) == 0) {
            String providerID = getCurrentProvider().getIdentifier() ;
            ListStructureIO io = new ListStructureIO(TintOptions.NS_URL, getProviderRootQName(providerID)) ;
            try {
                // Loading and conversion both happen before the model is touched, so a failing
                // file leaves the current list unchanged.
                ListStructure list = (ListStructure)io.load(urlChooser.getSelectedURL()) ;
                model.replaceProvidersBlocks(providerID, TintOptions.convertFromListStructure(list)) ;
                table.setModel(model) ;
            } catch (Exception e) {
                JOptionPane.showMessageDialog(this, Bundle.get("OPTIONS_CANT_LOAD"), Bundle.get("OPTIONS_ERROR"), JOptionPane.ERROR_MESSAGE) ;
            }
        }
    }
    private String getProviderRootQName(String providerID) {
        // For provider identifier "java" this yields TintOptions.ROOTQNAME followed by "-java".
        return TintOptions.ROOTQNAME + "-" + providerID;
    }


    /**
     * Column 0 holds a block identifier, shown as the current provider's display name for it, or as
     * itself when the provider has none, with 4 pixels of left and 2 of right padding.
     */
    private class NameRenderer extends DefaultTableCellRenderer
    {
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value,
                                                       boolean isSelected, boolean hasFocus, int row, int column)
        {
            JLabel label = (JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            // Identifiers the current provider has no display name for are shown as the raw
            // identifier.
            if (value instanceof String && getCurrentProvider().getDisplayName((String)value) != null) {
                label.setText(getCurrentProvider().getDisplayName((String)value)) ;
            }
            label.setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 2)) ;

            return label;
        }
    }
    
    /**
     * One panel is reused for every combo entry: each call only swaps the stroke it draws and its
     * background.
     */
    private class StrokeRenderer extends StrokePanel implements ListCellRenderer {

        private StrokeRenderer() {
            super();
        }

        public Component getListCellRendererComponent(JList list, Object value,
                int index, boolean isSelected, boolean cellHasFocus) {
            blockStroke = (BlockStroke)value ;
            
            // The background follows the table's colors, not the list's, so the combo entries
            // match the table's selection look.
            setBackground(isSelected == false ? table.getBackground() : table.getSelectionBackground()) ;
            return this ;
        }        
    }

    /**
     * Draws a single horizontal line across the middle in the chosen stroke, inset 4 pixels at
     * each end. At 80 by 16 the line runs from (4,8) to (76,8).
     */
    private class StrokePanel extends JPanel {
      
        BlockStroke blockStroke ;
        
        int inset = 4 ;
        
        /**
         * A fixed 30 by 16 preferred size, whatever stroke is drawn.
         */
        private Dimension prefSize = new Dimension(30, 16);
        
        @Override
        public Dimension getPreferredSize() {
            return prefSize ;
        }
        
        @Override
        public void paintComponent(Graphics g) {
            super.paintComponent(g);
            
            // A null stroke choice, or a choice whose stroke is null, paints only the background.
            if (blockStroke == null)
                return ;
                
            Graphics2D g2 = (Graphics2D)g;
            
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
            
            if (blockStroke.getStroke() != null) {
                g2.setStroke(blockStroke.getStroke()) ;
                g2.drawLine(inset, getHeight() / 2, getWidth() - inset, getHeight() / 2) ;
            }
            
        }
 
    }
    
    /**
     * Draws a rounded swatch in the block's fill color, and its border when the block has a
     * stroke.
     */
    private class PreviewRenderer extends DefaultTableCellRenderer {
        private BlockType blockType;
        
        @Override
        public Component getTableCellRendererComponent(JTable table,
                                                       Object value,
                                                       boolean isSelected,
                                                       boolean hasFocus,
                                                       int row,
                                                       int column) {
            Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            
            setOpaque(true) ;
            // The value is kept for paint, which runs after this call for the same cell.
            blockType = (BlockType)value ;
            
            return c ;
        }
        
        @Override
        public void paint(Graphics g) {
            // Works on a copy of the Graphics so the hint, clip and stroke changes don't leak to
            // later painting.
            Graphics2D g2 = (Graphics2D)g.create();
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
            
            g2.setColor(getBackground());
            g2.fillRect(0, 0, getWidth(), getHeight()) ;
            
            g2.setColor(blockType.getColor());
            // Clipping to one pixel less than the cell size, with a shape that starts at (6,4) and
            // runs past the right and bottom edges, leaves only the top-left rounded corner and
            // the top and left edges visible. In a 100 by 24 cell the shape spans 6 to 106 across
            // and 4 to 32 down, cut off at 99 and 23.
            Rectangle clip =
                g.getClipBounds().intersection(new Rectangle(0, 0, getWidth() - 1, getHeight() -
                                                                                   1));
            g2.setClip(clip);
            g2.fillRoundRect(6, 4, getWidth(), getHeight() + 4, 10, 10);
            if (blockType.getBlockStroke().getStroke() != null ) {
                g2.setStroke(blockType.getBlockStroke().getStroke()) ;
                g2.setColor(blockType.getStrokeColor()) ;
                g2.drawRoundRect(6, 4, getWidth(), getHeight() + 4, 10, 10);
            }
            
            g2.dispose();
        }
    }   
    
    /**
     * Orders blocks by where their identifiers first appear in the provider's sorted identifier
     * set.
     */
    private class BlockTypeComparator implements Comparator<BlockType> {
        private SortedSet<String> sortedIds ;
        
        public BlockTypeComparator(SortedSet<String> sortedIds) {
            this.sortedIds = sortedIds ;
        }
        
        /**
         * The first identifier in the set that matches either block decides. With the set {a, b,
         * c}, compare(c, a) meets "a" first, matches o2 and returns 1, so a sorts before c. Equal
         * identifiers give 0, and so do two identifiers that are both missing from the set.
         */
        @Override
        public int compare(BlockType o1, BlockType o2) {
            if (o1.getIdentifier().equals(o2.getIdentifier()))
                return 0 ;
            for (String id : this.sortedIds) {
                if (id.equals(o1.getIdentifier()))
                    return -1 ;
                if (id.equals(o2.getIdentifier()))
                    return 1 ;
            }
            return 0 ;
        }
        
    }

}
