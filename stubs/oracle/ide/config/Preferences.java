/* Stand-in for the host IDE's API: the user's preferences, kept in memory for the session. */
package oracle.ide.config;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.PropertyStorage;

public final class Preferences implements PropertyStorage {
  private static final Preferences INSTANCE = new Preferences();

  private final HashStructure properties = HashStructure.newInstance();

  public static Preferences getPreferences() {
    return INSTANCE;
  }

  public HashStructure getProperties() {
    return properties;
  }
}
