package oracle.ide.ceditor.tint;

import java.util.List;

/**
 * A TintBlock is one region of text that is painted with the colors of its BlockType.
 */
public interface TintBlock {

	/**
	 * @return The offset of the first character of this block
	 */
	int getStartOffset();

	/**
	 * @return The offset of the last character of this block
	 */
	int getEndOffset();

	/**
	 * @return Whether this block is painted; its children are visited either way
	 */
	boolean isVisible();

	/**
	 * @return The BlockType whose colors paint this block
	 */
	BlockType getBlockType();

	/**
	 * @return The blocks nested directly inside this one
	 */
	List<TintBlock> getChildren();
}
