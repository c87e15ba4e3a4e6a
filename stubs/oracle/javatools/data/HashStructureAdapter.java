/* Stand-in for the host IDE's API: the base of typed views onto a hash structure. */
package oracle.javatools.data;

public abstract class HashStructureAdapter {
  protected final HashStructure _hash;

  protected HashStructureAdapter(HashStructure hash) {
    _hash = hash;
  }

  /** The hash stored under key in the storage, stored there first when there is none. */
  protected static HashStructure findOrCreate(PropertyStorage storage, String key) {
    return (HashStructure) storage.getProperties().computeIfAbsent(key, k -> HashStructure.newInstance());
  }
}
