/* Stand-in for the host IDE's API: the host's table, here a plain JTable. */
package oracle.javatools.ui.table;

import javax.swing.JTable;

public class GenericTable extends JTable {
}
