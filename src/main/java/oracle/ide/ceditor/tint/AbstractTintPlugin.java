package oracle.ide.ceditor.tint;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.beans.PropertyChangeEvent;

import javax.swing.plaf.TextUI;

import oracle.javatools.editor.BasicEditorPainter;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.BasicEditorUI;
import oracle.javatools.editor.plugins.EditorPlugin;

/**
 * Base class for TintPlugin.  Handles some casting and
 * configuration.
 *
 */
abstract public class AbstractTintPlugin implements EditorPlugin {

	/**
	 * A TintModel is used to track what regions of text has a certain type
	 * and integer object.
	 */
	protected TintModel model;
	
	/**
	 * A BlockPaint is used to define how the individual TintItems
	 * should be rendered 
	 */
	protected BlockPainter painter;

	/**
	 * The delegator that install registered on the editor UI, which deinstall removes.
	 */
	private PainterDelegator delegator;

	/**
	 *Constructor
	 */
	public AbstractTintPlugin() {
		super();
	}

	/**
	 * @return The TintModel for this plugin
	 */
	public abstract TintModel createModel();

	/**
	 * @return The BlockPainter for this plugin
	 */
	public abstract BlockPainter createPainter();
	
	/**
	 * Model and painter are built only for a BasicEditorUI. For any other UI nothing is
	 * registered, and both fields stay null.
	 */
	@Override
	public void install(BasicEditorPane editor) {
		TextUI ui = editor.getUI();
		if (ui instanceof BasicEditorUI) {
			// Create the model and painter for the plugin
			this.model = createModel();
			// Both fields must be set before the delegator is added, because its paint method
			// reads them.
			this.painter = createPainter();

			// Now create a delegator for the painter and register it for
			// this plugin
			((BasicEditorUI) ui).addPainter(delegator = new PainterDelegator());
		}
	}
	
	@Override
	public void deinstall(BasicEditorPane editor) {
		TextUI ui = editor.getUI();
		if (ui instanceof BasicEditorUI) {
			((BasicEditorUI) ui).removePainter(delegator);
		}
	}

	/**
	 * Property changes are ignored, so the model and painter are never rebuilt after install.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// NO-OP
	}
	
	/**
	 * Inner class that delegates paint calls to the painter for this 
	 * plugin
	 */
	private class PainterDelegator implements BasicEditorPainter  {
	

		/* (non-Javadoc)
		 * @see oracle.javatools.editor.BasicEditorPainter#paint(java.awt.Graphics, oracle.javatools.editor.BasicEditorPane)
		 */
		@Override
        public void paint(Graphics g, BasicEditorPane ed) {
			// Paint on a copy so the antialiasing hint set here does not carry over to other
			// painters that share g. The copy is released once the painter returns.
			Graphics2D g2 = (Graphics2D)g.create();
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setClip(g.getClip());
			painter.paint(g2, ed, model);
			g2.dispose();
        }

		/* (non-Javadoc)
		 * @see oracle.javatools.editor.BasicEditorPainter#getPriority()
		 */
		@Override
        public int getPriority() {
	        //Paint before OTHER
	        return -50;
        }

	}
}
