/*
 * Backs the two-column tint options table with block types grouped by provider id, showing only
 * the current provider's list. The maps passed in are kept and their lists are changed in place.
 * Every list is kept sorted by its provider's comparator. Each change fires one whole-table event
 * to the registered listeners.
 */
package oracle.ideimpl.ceditor.tint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import oracle.ide.ceditor.tint.BlockType;

/**
 *  Model used in Tint Block options table.
 */
final class TintOptionsModel implements TableModel {

  private Map<String, List<BlockType>> providerToBlockListMap;
  private Map<String, Comparator<BlockType>> providerToBlockComparatorMap;
  private List<TableModelListener> listeners = new ArrayList<TableModelListener>();
  private String currentProvider = null;

  /**
   * With assertions on, at least one provider is required. The current provider is the first key
   * in the map's iteration order: if the keys iterate as "a" then "b", "a" is shown first.
   */
  public TintOptionsModel(Map<String, List<BlockType>> providerToBlockListMap, Map<String, Comparator<BlockType>> providerToBlockComparatorMap) {

    assert providerToBlockListMap.keySet().size() > 0;
    this.providerToBlockComparatorMap = providerToBlockComparatorMap;
    this.providerToBlockListMap = providerToBlockListMap;
    for (String id : providerToBlockListMap.keySet()) {
      if (currentProvider == null) {
        currentProvider = id;
      }
      sortBlockList(id);
    }
  }

  /**
   * When no comparator is mapped for the id, Collections.sort receives null and uses natural
   * ordering, which needs BlockType to be Comparable.
   */
  private void sortBlockList(String id) {

    Comparator<BlockType> comparator = providerToBlockComparatorMap.get(id);
    Collections.sort(providerToBlockListMap.get(id), comparator);
  }

  /**
   * The key is a provider id; the returned list is the live one, or null for an unknown id.
   */
  public List<BlockType> getBlocks(String language) {
    return providerToBlockListMap.get(language);
  }

  /**
   * Rows are then read from this id's list, so the id must be a key of the map.
   */
  public void setProvider(String id) {
    currentProvider = id;
    fireTableChanged();
  }

  /**
   * Re-sorting puts the new block at its sorted row, not necessarily the last one.
   */
  public void add(BlockType block) {

    providerToBlockListMap.get(currentProvider).add(block);
    sortBlockList(currentProvider);
    fireTableChanged();
  }

  /**
   * The existing list is refilled rather than replaced, so lists obtained from getBlocks stay
   * current. An unknown id is ignored and fires no event.
   */
  public void replaceProvidersBlocks(String providerID, List<BlockType> blocks) {

    List<BlockType> list = providerToBlockListMap.get(providerID);
    if (list != null) {
      list.clear();
      list.addAll(blocks);
      sortBlockList(providerID);
      fireTableChanged();
    }
  }

  /**
   * The row is an index into the current provider's sorted list.
   */
  public void remove(int row) {
    providerToBlockListMap.get(currentProvider).remove(row);
    fireTableChanged();
  }

  public int getRowCount() {
    return providerToBlockListMap.get(currentProvider).size();
  }

  public int getColumnCount() {
    return 2;
  }

  public String getColumnName(int idx) {

    switch (idx) {
    case 0:
      return Bundle.get("OPTIONS_TABLE_TYPE");
    case 1:
      return Bundle.get("OPTIONS_TABLE_PREVIEW");
    }
    return "";
  }

  public Class<?> getColumnClass(int idx) {
    switch (idx) {
    case 0:
      return String.class;
    case 1:
      return BlockType.class;
    }
    return null;
  }

  /**
   * setValueAt keeps nothing, so an edit in column 1 does not change the model through this table
   * model.
   */
  public boolean isCellEditable(int rowIndex, int columnIndex) {
    //The type column is not editable
    return columnIndex != 0;
  }

  public Object getValueAt(int rowIndex, int columnIndex) {

    BlockType block = providerToBlockListMap.get(currentProvider).get(rowIndex);

    switch (columnIndex) {
    case 0:
      return block.getIdentifier();
    case 1:
      return block;
    }
    return null;
  }

  public void setValueAt(Object aValue, int rowIndex, int columnIndex) {

    //Values are not stored through this method.
  }

  /**
   * A TableModelEvent built from the source alone marks every row as changed.
   */
  private void fireTableChanged() {

    TableModelEvent event = new TableModelEvent(this);
    for (TableModelListener l : listeners) {
      l.tableChanged(event);
    }
  }

  /**
   * Duplicates are skipped, so each listener gets each event once.
   */
  public void addTableModelListener(TableModelListener l) {

    if(!listeners.contains(l)) {
      listeners.add(l);
    }
  }

  public void removeTableModelListener(TableModelListener l) {

    listeners.remove(l);
  }
}
