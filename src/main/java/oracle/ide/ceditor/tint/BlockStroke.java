package oracle.ide.ceditor.tint;

import java.awt.BasicStroke;
import java.awt.Stroke;

/**
 * The styles a block border can be drawn in. The constant names are stored in the preferences.
 */
public enum BlockStroke {
	/** No border is drawn */
	NONE(null),
	/** A solid line */
	SOLID(new BasicStroke(1.0f)),
	/** A dashed line */
	DASHED(new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, new float[] { 4.0f, 3.0f }, 0.0f)),
	/** A dotted line */
	DOTTED(new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, new float[] { 1.0f, 2.0f }, 0.0f));

	private final Stroke stroke;

	private BlockStroke(Stroke stroke) {
		this.stroke = stroke;
	}

	/**
	 * @return The stroke to draw the border with, or null when no border is drawn
	 */
	public Stroke getStroke() {
		return stroke;
	}
}
