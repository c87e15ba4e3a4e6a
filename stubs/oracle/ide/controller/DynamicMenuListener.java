/* Stand-in for the host IDE's API: adds items to a menu each time it opens. */
package oracle.ide.controller;

import javax.swing.JComponent;

import oracle.ide.Context;

public interface DynamicMenuListener {
  JComponent[] gatherDynamicActions(Context context);
}
