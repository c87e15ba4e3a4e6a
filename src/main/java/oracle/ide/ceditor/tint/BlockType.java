package oracle.ide.ceditor.tint;

import java.awt.Color;

/**
 * A BlockType is used to represent attributes about a particular set of TintItems such as: the color and 
 * stroke type to draw the background. Each BlockType is distinct from other blocktypes
 * be equality of any other BlockType is computed be the identifier.
 */

public final class BlockType{
	private String identifier;
	/**
	 * The only constructor assigns all four fields, null included, so these initial values never
	 * survive construction.
	 */
	private Color color = Color.WHITE;
	private Color strokeColor = Color.WHITE;
	private BlockStroke blockStroke = BlockStroke.NONE;
	
	/**
	 * Constructor for a BlockType.
	 * @param identifier A non-null string that identifies this BlockType
	 * @param color The color (or null) if no color should be painted or filled
	 * @param strokeColor The stroke color (or null) if no stroke will be painted
	 * @param blockStroke The stroke style used for the border
	 */
	public BlockType(String identifier, Color color, Color strokeColor, BlockStroke blockStroke) {
		super();
		// equals dereferences identifier, so it must be non-null even when assertions are
		// disabled.
		assert identifier != null;
		this.identifier = identifier;
		this.color = color;
		this.strokeColor = strokeColor;
		this.blockStroke = blockStroke;
	}
	
    /**
     * Equality depends on the identifier alone. Two types with different colors or strokes but the
     * same identifier are equal, and calling setIdentifier changes what an instance equals.
     */
    @Override
    public boolean equals(Object o) {
    	if (o instanceof BlockType){
    		return this.identifier.equals(((BlockType)o).getIdentifier());
    	}
        // This is reached only when o is not a BlockType, including null, so the result here is
        // always false.
        return super.equals(o);
    }

    /**
     * Hashes the identifier alone, as equals compares it.
     */
    @Override
    public int hashCode() {
        return identifier.hashCode();
    }
	
	/**
	 * Getter for color
	 * @return The color for this BlockType
	 */
	public Color getColor() {
		return color;
	}

	/**
	 * Getter for identifier
	 * @return The identifer for this BlockType
	 */
	public String getIdentifier() {
		return identifier;
	}

	/**
	 * Getter for stroke color
	 * @return The stroke color for this BlockType
	 */
	public Color getStrokeColor() {
		return strokeColor;
	}
	
	/**
	 * Getter for blockstroke
	 * @return The BlockStroke for this BlockType
	 */
	public BlockStroke getBlockStroke() {
		return blockStroke;
	}

	/**
	 * Setter for identifier 
	 * @param identifier The new identifier (non-null)
	 */
	public void setIdentifier(String identifier) {
		this.identifier = identifier;
		assert identifier != null;
	}

	/**
	 * Setter for color
	 * @param color The new color for this model.
	 */
	public void setColor(Color color) {
		this.color = color;
	}

	/**
	 * Setter for stroke color
	 * @param strokeColor The new stroke color for this type
	 */
	public void setStrokeColor(Color strokeColor) {
		this.strokeColor = strokeColor;
	}

	/**
	 * Setter for stroke 
	 * @param blockStroke the blockstroke to use
	 */
	public void setBlockStroke(BlockStroke blockStroke) {
		this.blockStroke = blockStroke;
	}
}
