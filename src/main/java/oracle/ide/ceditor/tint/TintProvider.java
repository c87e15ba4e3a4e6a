package oracle.ide.ceditor.tint;

import java.util.Collection;
import java.util.SortedSet;

import oracle.ide.Context;
import oracle.javatools.editor.plugins.EditorPlugin;

/**
 * A TintProvider colours the blocks of one language. Language extensions declare their provider
 * under the ceditor-tint element of their manifest; it is created once, on first use.
 */
public interface TintProvider {

	/**
	 * Called once when the tint addin starts, before any plugin is asked for.
	 */
	void initialize();

	/**
	 * @param context The context of a code editor
	 * @return A plugin that tints the editor of this context, or null when the context is not
	 * this provider's language
	 */
	EditorPlugin getTintPlugin(Context context);

	/**
	 * @return The identifier that scopes this provider's block types in the preferences
	 */
	String getIdentifier();

	/**
	 * @return The name of this provider's language as shown to users
	 */
	String getDisplayName();

	/**
	 * @param blockIdentifier The identifier of one of this provider's block types
	 * @return The name of that block type as shown to users
	 */
	String getDisplayName(String blockIdentifier);

	/**
	 * @return Every block identifier this provider knows, in the order they are listed to users
	 */
	SortedSet<String> getAllBlockIdentifiers();

	/**
	 * @return The block types this provider colours when nothing else has been chosen
	 */
	Collection<BlockType> getDefaults();
}
