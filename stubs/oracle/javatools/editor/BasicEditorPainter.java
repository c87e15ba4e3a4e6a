/* Stand-in for the host IDE's API: paints onto an editor before its text. */
package oracle.javatools.editor;

import java.awt.Graphics;

public interface BasicEditorPainter {
  void paint(Graphics g, BasicEditorPane editor);

  int getPriority();
}
