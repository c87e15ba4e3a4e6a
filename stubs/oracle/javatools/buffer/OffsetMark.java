/* Stand-in for the host IDE's API: an offset in a text buffer that moves with edits. */
package oracle.javatools.buffer;

import javax.swing.text.Position;

public class OffsetMark {
  private final Position position;

  OffsetMark(Position position) {
    this.position = position;
  }

  public int getOffset() {
    return position.getOffset();
  }
}
