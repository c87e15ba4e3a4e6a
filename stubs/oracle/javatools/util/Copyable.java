/* Stand-in for the host IDE's API: marks settings that the host may copy. */
package oracle.javatools.util;

public interface Copyable {
}
