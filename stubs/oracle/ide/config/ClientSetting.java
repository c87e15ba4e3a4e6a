/* Stand-in for the host IDE's API: the top-level pages of the Preferences dialog. */
package oracle.ide.config;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.panels.Navigable;

public final class ClientSetting {
  private static final List<Navigable> navigables = new ArrayList<Navigable>();

  private ClientSetting() {
  }

  public static void registerUI(Navigable navigable) {
    navigables.add(navigable);
  }

  static List<Navigable> getNavigables() {
    return navigables;
  }
}
