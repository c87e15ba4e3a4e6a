package oracle.ideimpl.ceditor.tint;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.text.BadLocationException;

import oracle.ide.ceditor.tint.BlockPainter;
import oracle.ide.ceditor.tint.TintBlock;
import oracle.ide.ceditor.tint.TintModel;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.folding.CodeFoldingMargin;

/**
 * Paints tint blocks as rounded rectangles by walking the tint model from its root. Only blocks
 * that overlap the visible region are painted.
 */
public abstract class DefaultBlockPainter implements BlockPainter {

  protected static int LEADING_INSET = 2;
  protected static int TRAILING_INSET = 8;

  protected abstract boolean isPaintingEnabled();


  public void paint(Graphics2D g2, BasicEditorPane editor, TintModel model) {

    if (!isPaintingEnabled()) return;

    TintBlock block = model.getRoot();
    if (block == null) {
      return;
    }
    
    //Sort out first and last offset we need to draw.
    Rectangle visRect = editor.getVisibleRect();
    // The top-left and bottom-right corners of the visible rectangle give the first and last
    // document offsets in view. Blocks wholly outside that range are skipped in visit.
    int firstOff = editor.viewToModel(visRect.getLocation());
    int lastOff = editor.viewToModel(new Point(visRect.x + visRect.width, visRect.y + visRect.height));

    //Start visting visible blocks.
    int depth = 0;
    // The line height is added to each block's height, so a block whose start and end share a line
    // is still one line tall.
    int lineHeight = editor.getFontHelper().getFontMetrics(editor.getFont(), editor).getHeight();

    visit(g2, editor, model, block, firstOff, lastOff, depth, lineHeight);
  }

  /**
   * Depth-first: a parent is painted before its children, so nested blocks draw on top of it.
   * Depth is 0 for the root and grows by one per level. It feeds the width calculation.
   */
  protected void visit(Graphics2D g2, BasicEditorPane editor, TintModel model, TintBlock block, int firstOff, int lastOff, int depth, int lineHeight) {

    //If the block ends before what we want return
    if (block.getEndOffset() < firstOff) {
      return;
    }

    //If the block starts after what we want return
    if (block.getStartOffset() > lastOff) {
      return;
    }

    //If block currently collapsed via code folding we don't draw anything
    if (isFolded(editor, block)) {
      return;
    }

    //Paint block
    if (block.isVisible()) {
      paintBlock(g2, editor, model, block, depth, lineHeight);
    }

    //Move into children
    depth++;
    for (TintBlock childBlock : model.getChildren(block)) {
      visit(g2, editor, model, childBlock, firstOff, lastOff, depth, lineHeight);
    }
  }

  protected void paintBlock(Graphics2D g2, BasicEditorPane editor, TintModel model, TintBlock block, int depth, int lineHeight) {

    try {
      //Work out start and end anchors.
      Point start = editor.modelToView(block.getStartOffset()).getLocation();
      Point end = editor.modelToView(block.getEndOffset()).getLocation();
      //Where to start the left side of our block.
      int x = Math.min(start.x, end.x) - LEADING_INSET;
      //Work out the width of the block
      int width = getBlockWidth(editor, model, block, x, depth);
      // The height runs from the top of the start line to the bottom of the end line, capped at
      // the editor height minus one. For example, start.y 0, end.y 32 and lineHeight 16 give 48.
      int height = Math.min(((end.y - start.y) + lineHeight), (editor.getHeight() - 1));

      if (block.getBlockType().getColor() != null) {
        //Paint block color, filled
        g2.setColor(block.getBlockType().getColor());
        // The fill is drawn before the outline, so the stroke sits on top of it.
        g2.fillRoundRect(x, start.y, width, height, 10, 10);
      }

      //Paint block outline.
      if (block.getBlockType().getBlockStroke().getStroke() != null &&
          block.getBlockType().getStrokeColor() != null) {

        g2.setStroke(block.getBlockType().getBlockStroke().getStroke());
        g2.setColor(block.getBlockType().getStrokeColor());
        g2.drawRoundRect(x, start.y, width, height, 10, 10);
      }
    } catch (BadLocationException ble) {
      //Blocks with invalid offsets are not painted
    }
  }

  /**
   * Returns true if the block is currently being folded while the folding mechanism is active.
   *
   * @param block the block for which the answer is to be found
   * @return true if block is collapsed
   */
  protected static boolean isFolded(BasicEditorPane editor, TintBlock block) {

    // The property is absent when there is no folding margin, and then no block counts as folded.
    CodeFoldingMargin foldingMargin = (CodeFoldingMargin) editor.getProperty("code-folding-margin");
    if (foldingMargin == null) {
      return false;
    }

    // A block counts as folded when the folding model reports a collapsed block at its start
    // offset.
    Object foldedBlock =
      foldingMargin.getLargestCollapsedBlock(foldingMargin.getModel(), foldingMargin.getModel().getRoot(), block.getStartOffset());

    return foldedBlock != null;
  }

  //Returns the block width for blocks over the editor area (i.e. blocks that fall over text).
  protected int getEditorBlockWidth(BasicEditorPane editor, TintModel model, TintBlock block, int x, int depth) {

    // The right edge is preferredWidth + 6 + (maxDepth - depth - 1) * 8, so each deeper level ends
    // 8 pixels further left and stays inside its parent. For example, width 500, maxDepth 3, depth
    // 0 and x 40 give 500 + 6 + 16 - 40 = 482.
    return (editor.getPreferredSize().width) + LEADING_INSET + LEADING_INSET + LEADING_INSET + ((model.getMaxDepth() - depth - 1) * TRAILING_INSET) - x;
  }
  //Returns the block width for blocks not over the editor area (i.e. to the right of the end of the text in the current visible region).
  protected int getBlockWidth(BasicEditorPane editor, TintModel model, TintBlock block, int x, int depth) {

    // By default this uses the same width as blocks over text. Subclasses may override it.
    return getEditorBlockWidth(editor, model, block, x, depth);
  }
}
