package oracle.ide.ceditor.tint;

import java.util.List;

/**
 * A TintModel holds the tree of blocks a TintPlugin paints.
 */
public interface TintModel {

	/**
	 * @return The block that holds all others, or null when there is nothing to paint
	 */
	TintBlock getRoot();

	/**
	 * @param block A block of this model
	 * @return The blocks nested directly inside block
	 */
	List<TintBlock> getChildren(TintBlock block);

	/**
	 * @return The number of nesting levels in this model, the root's level included
	 */
	int getMaxDepth();
}
