/* Stand-in for the host IDE's API: a document the IDE has open, here a file. */
package oracle.ide.model;

import java.nio.file.Path;

public final class Node {
  private final Path path;

  public Node(Path path) {
    this.path = path;
  }

  public Path getPath() {
    return path;
  }

  public String getShortLabel() {
    return path.getFileName().toString();
  }
}
