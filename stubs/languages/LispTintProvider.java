/* Stand-in for a language extension of the host IDE: tints the parenthesised forms of .lisp files. */
package languages;

import java.awt.Color;

import oracle.ide.ceditor.tint.BlockStroke;

public class LispTintProvider extends BracketTintProvider {
  public LispTintProvider() {
    super("lisp", "Lisp", ".lisp", '(', ')', BlockStroke.DOTTED, new Color(255, 238, 228), new Color(228, 242, 255),
          new Color(236, 255, 236));
  }
}
