/* Stand-in for the host IDE's API: the addins the host has created. */
package oracle.ide;

import java.util.ArrayList;
import java.util.List;

public final class AddinManager {
  private static final AddinManager INSTANCE = new AddinManager();

  private final List<Addin> addins = new ArrayList<Addin>();

  public static AddinManager getAddinManager() {
    return INSTANCE;
  }

  void add(Addin addin) {
    addins.add(addin);
  }

  /** Returns the created addin of the given class, or null when there is none. */
  public Addin getAddin(Class<?> addinClass) {
    for (Addin addin : addins) {
      if (addinClass.isInstance(addin)) {
        return addin;
      }
    }
    return null;
  }
}
