package oracle.ide.ceditor.tint;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;
import oracle.javatools.data.ListStructure;
import oracle.javatools.data.PropertyStorage;
import oracle.javatools.util.Copyable;

/**
 * The options for coloring tags and blocks.
 */
public class TintOptions extends HashStructureAdapter implements Copyable {

    /**
    * The name of the settings.
    */
    public static final String KEY_SETTINGS = "TintOptions";

    /**
     * The namespace URL for the tint options hash.
     */
    public static final String NS_URL = "http://xmlns.oracle.com/ide/hash";

    /**
     * The root qualified name for the tint options hash.
     */
    public static final String ROOTQNAME = "block-color-preferences";
	
    /**
     * @param hash hash structure
     */
	private TintOptions(HashStructure hash){
		super(hash);
	}
	
    /**
     * Create new options object with the specified storage.
     * @param prefs Storage
     * @return newly constructed object
     */
    public static TintOptions getInstance(PropertyStorage prefs) {
        return new TintOptions(findOrCreate(prefs, KEY_SETTINGS));
    }
	
	/**
     * The key for the enabled property.
     */
    private static final String TINT_ENABLED = "tintEnable";

	/**
     * Returns whether or not the tint extension should be enabled.
     * @return true if it should be enabled.
     */
	public boolean isEnabled(){
		// An absent value means the extension is disabled.
		return _hash.getBoolean(TINT_ENABLED, false);
	}
	
	/**
	 * Sets if the tint extension should be enabled or not.
	 * @param enabled Indicate if tint extension is enabled.
	 */
	public void setEnabled(Boolean enabled){
		// A null Boolean throws NullPointerException on unboxing.
		_hash.putBoolean(TINT_ENABLED, enabled);
	}
	
    /**
     * The key for the first time property.
     */
    private static final String TINT_FIRSTTIME = "TintFirstTime";
    
	/**
     * Returns whether this is the first time the tint extension is loaded.
     * @return true if it is the first time.
     */
	public boolean isFirstTime(){
		// This stays true until false has been stored.
		return _hash.getBoolean(TINT_FIRSTTIME, true);
	}

	/**
     * Sets whether this is the first time that the tint extension is loaded.
     * 
     * @param firstTime true if it is the first time.
     */
	public void setFirstTime(Boolean firstTime) {
		_hash.putBoolean(TINT_FIRSTTIME, firstTime);
    }
	
    /**
     * The key for the list of blocks.
     */
    private static final String TINT_LIST = "TintList";

    /**
     * The key for the identifer of block type.
     */
    private static final String KEY_IDENTIFIER = "KEY_IDENTIFIER";

    /**
     * The key for the color of block type.
     */
    private static final String KEY_COLOR = "KEY_COLOR";
    
    /**
     * The key for the stroke of block type.
     */
    private static final String KEY_STROKE = "KEY_STROKE";
    
    /**
     * The key for the stroke color of block type.
     */
    private static final String KEY_STROKE_COLOR = "KEY_STROKE_COLOR";

    /**
     * Qualifies the TintList with the provided provider ID.
     * 
     * @param provider
     * @return the scoped name
     */
    private String getScopedName(String provider) {
        // Each provider gets its own list. For example, provider "java" is stored under
        // "TintList-java".
        return TINT_LIST + "-" + provider;
    }
	
	public static List<BlockType> convertFromListStructure(ListStructure ls) {
		//Transform into list of block types
		List<BlockType> list = new ArrayList<BlockType>();
		
		for (Object o : ls) {
			// Every element must be a HashStructure, or the cast throws ClassCastException.
			HashStructure blockHash = (HashStructure) o;
			String id     = blockHash.getString(KEY_IDENTIFIER);
			// The alpha byte that getRGB writes is read back too. A missing key yields a null color.
			Color color  = blockHash.containsKey(KEY_COLOR) ? new Color(blockHash.getInt(KEY_COLOR), true): null;
				Color sColor = blockHash.containsKey(KEY_STROKE_COLOR) ? new Color(blockHash.getInt(KEY_STROKE_COLOR), true): null;
				// KEY_STROKE must hold the name of a BlockStroke constant. An unknown name makes
				// valueOf throw IllegalArgumentException.
				BlockStroke stroke  = BlockStroke.valueOf(blockHash.getString(KEY_STROKE));
			BlockType blockType = new BlockType(id, color,sColor, stroke);
			
			//Add to list
			list.add(blockType);
		}
		
		return list;
	}
	
    @SuppressWarnings("unchecked")
	public List<BlockType> getTintBlocks(String providerId) {
    	// Reading also stores an empty list for a provider that has none, so an unknown provider
    	// gives an empty result.
    	return convertFromListStructure(getTintList(providerId));
    }
	
	public static ListStructure convertToListStructure(List<BlockType> blockList) {
		ListStructure ls = ListStructure.newInstance();
		
		for (BlockType blockType : blockList) {
			HashStructure blockHash = HashStructure.newInstance();
			blockHash.putString(KEY_IDENTIFIER, blockType.getIdentifier());
			if (blockType.getColor() != null){
				// A null color leaves its key out, which convertFromListStructure reads back as
				// null.
				blockHash.putInt(KEY_COLOR, blockType.getColor().getRGB());
			}
			if (blockType.getStrokeColor() != null){
				blockHash.putInt(KEY_STROKE_COLOR, blockType.getStrokeColor().getRGB());
			}
			// blockStroke must be non-null, because its name is stored unconditionally.
			blockHash.putString(KEY_STROKE, blockType.getBlockStroke().name());

			//Add this color to the list structure
			ls.add(blockHash);
		}
		
		return ls;
	}

    /**
     * Returns the TintList for the provided provider, creating an empty one if none exists.
     * @param provider
     * @return TintList
     */
    @SuppressWarnings("unchecked")
    private ListStructure getTintList(String provider) {
        String name = getScopedName(provider);
        if (_hash.getListStructure(name) == null) {
            _hash.putListStructure(name, ListStructure.newInstance());
        }
        return _hash.getListStructure(name);
    }

    /**
     * Sets the TintList for the provided provider.
     * @param providerId 
     * @param blockList 
     */
    public void setTintBlocks(String providerId, List<BlockType> blockList) {
        setTintList(providerId, convertToListStructure(blockList));
    }
    
    /**
     * Sets the TintList for the provided provider.
     * @param providerId 
     * @param tintList 
     */
    public void setTintList(String providerId, ListStructure tintList) {
        // This replaces the whole list for that provider.
        _hash.putListStructure(getScopedName(providerId), tintList);
    }

}
