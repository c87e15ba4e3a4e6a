/* Stand-in for the host IDE's API: the editor's UI; it calls its painters, lowest priority first, before the text. */
package oracle.javatools.editor;

import java.awt.Graphics;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.plaf.basic.BasicEditorPaneUI;

public class BasicEditorUI extends BasicEditorPaneUI {
  private final List<BasicEditorPainter> painters = new ArrayList<BasicEditorPainter>();

  public void addPainter(BasicEditorPainter painter) {
    painters.add(painter);
    painters.sort(Comparator.comparingInt(BasicEditorPainter::getPriority));
  }

  public void removePainter(BasicEditorPainter painter) {
    painters.remove(painter);
  }

  @Override
  protected void paintBackground(Graphics g) {
    super.paintBackground(g);
    for (BasicEditorPainter painter : painters) {
      painter.paint(g, (BasicEditorPane) getComponent());
    }
  }
}
