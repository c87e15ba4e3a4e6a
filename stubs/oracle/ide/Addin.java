/* Stand-in for the host IDE's API: an extension's entry point, created and initialized at start. */
package oracle.ide;

public interface Addin {
  void initialize();
}
