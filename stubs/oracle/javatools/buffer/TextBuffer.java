/* Stand-in for the host IDE's API: the text of an editor, held by a Swing document. */
package oracle.javatools.buffer;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

public class TextBuffer {
  private final Document document;

  public TextBuffer(Document document) {
    this.document = document;
  }

  /** A mark that moves with the edits before it. */
  public OffsetMark addOffsetMark(int offset) {
    try {
      return new OffsetMark(document.createPosition(offset));
    } catch (BadLocationException e) {
      throw new IndexOutOfBoundsException(e.getMessage());
    }
  }

  /** The document forgets a position once nothing holds it, so there is nothing to release. */
  public void removeOffsetMark(OffsetMark mark) {
  }
}
