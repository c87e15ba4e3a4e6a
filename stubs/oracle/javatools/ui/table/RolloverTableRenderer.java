/* Stand-in for the host IDE's API: wraps a cell renderer; here it hands each cell to the wrapped one. */
package oracle.javatools.ui.table;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class RolloverTableRenderer implements TableCellRenderer {
  private final TableCellRenderer renderer;

  public RolloverTableRenderer(TableCellRenderer renderer) {
    this.renderer = renderer;
  }

  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
                                                 int row, int column) {
    return renderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
  }
}
