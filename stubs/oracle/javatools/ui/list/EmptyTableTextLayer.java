/* Stand-in for the host IDE's API: a JXLayer UI that writes a text over a table while it has no rows. */
package oracle.javatools.ui.list;

import javax.swing.JTable;

public class EmptyTableTextLayer extends EmptyListTextLayer {

  public EmptyTableTextLayer(JTable table, String text) {
    super(table, text);
  }

  @Override
  protected boolean isEmpty() {
    return ((JTable) component).getRowCount() == 0;
  }
}
