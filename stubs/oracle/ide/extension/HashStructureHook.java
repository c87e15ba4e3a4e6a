/* Stand-in for the host IDE's API: keeps the elements that the manifests declare under a hook's name. */
package oracle.ide.extension;

import oracle.javatools.data.HashStructure;

public abstract class HashStructureHook {
  private HashStructure hashStructure = HashStructure.newInstance();

  public HashStructure getHashStructure() {
    return hashStructure;
  }

  /** Lets go of the elements once the hook has read them. */
  public void dispose() {
    hashStructure = null;
  }
}
