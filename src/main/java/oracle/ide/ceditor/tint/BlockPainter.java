package oracle.ide.ceditor.tint;

import java.awt.Graphics2D;

import oracle.javatools.editor.BasicEditorPane;

/**
 * A BlockPainter renders the blocks of a TintModel onto an editor.
 */
public interface BlockPainter {

	/**
	 * @param g2 The graphics of the editor, painted before its text
	 * @param editor The editor being painted
	 * @param model The blocks to paint
	 */
	void paint(Graphics2D g2, BasicEditorPane editor, TintModel model);
}
