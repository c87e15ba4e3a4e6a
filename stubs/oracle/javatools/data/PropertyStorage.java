/* Stand-in for the host IDE's API: a store of settings, such as the preferences. */
package oracle.javatools.data;

public interface PropertyStorage {
  HashStructure getProperties();
}
