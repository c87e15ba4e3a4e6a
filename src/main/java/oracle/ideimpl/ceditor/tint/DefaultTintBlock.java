/*
 * Holds one node of a tree of tinted text regions. Its start and end positions are offset marks
 * that the constructor adds to a text buffer, and the offsets it reports are read from those marks
 * on each call. Children are attached with addChild and read back as a copy. dispose tears down
 * the whole subtree.
 */
package oracle.ideimpl.ceditor.tint;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.ceditor.tint.BlockType;
import oracle.ide.ceditor.tint.TintBlock;
import oracle.javatools.buffer.OffsetMark;
import oracle.javatools.buffer.TextBuffer;

public class DefaultTintBlock implements TintBlock {

  private List<DefaultTintBlock> children = new ArrayList<DefaultTintBlock>();
  private OffsetMark startOff;
  private OffsetMark endOff;
  private boolean visible = true;
  private TextBuffer textBuffer;
  private BlockType blockType;

  /**
   * The buffer is kept so that dispose can remove the two marks added here.
   */
  public DefaultTintBlock(TextBuffer textBuffer, int startOffset, int endOffset) {
    this.textBuffer = textBuffer;

    startOff = textBuffer.addOffsetMark(startOffset);
    endOff = textBuffer.addOffsetMark(endOffset);
  }

  /**
   * Removes both marks from the buffer, then disposes each child in turn and nulls every
   * reference, so any getter called afterwards throws NullPointerException.
   */
  void dispose() {
    textBuffer.removeOffsetMark(startOff);
    textBuffer.removeOffsetMark(endOff);
    textBuffer = null;
    startOff = null;
    endOff = null;
    for (DefaultTintBlock child : children) {
      child.dispose();
    }
    children.clear();
    children = null;
    blockType = null;
  }
  
  /**
   * Returns a new list, so callers cannot change this block's children through it.
   */
  public List<TintBlock> getChildren() {
    return new ArrayList<TintBlock>(children);
  }

  public void addChild(DefaultTintBlock childBlock) {
    children.add(childBlock);
  }

  public int getStartOffset() {
    return startOff.getOffset();
  }

  public int getEndOffset() {
    return endOff.getOffset();
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public boolean isVisible() {
    return visible;
  }

  public void setBlockType(BlockType blockType) {
    this.blockType = blockType;
  }

  public BlockType getBlockType() {
    return blockType;
  }
}
