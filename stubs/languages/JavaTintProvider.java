/* Stand-in for a language extension of the host IDE: tints the brace blocks of .java files. */
package languages;

import java.awt.Color;

import oracle.ide.ceditor.tint.BlockStroke;

public class JavaTintProvider extends BracketTintProvider {
  public JavaTintProvider() {
    super("java", "Java", ".java", '{', '}', BlockStroke.SOLID, new Color(235, 240, 255), new Color(230, 250, 230),
          new Color(255, 248, 220), new Color(250, 232, 245));
  }
}
