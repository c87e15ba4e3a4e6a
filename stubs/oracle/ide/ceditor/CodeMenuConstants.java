/* Stand-in for the host IDE's API: the categories of the Code menu's actions. */
package oracle.ide.ceditor;

public interface CodeMenuConstants {
  String CATEGORY_CODE_MENU = "Code";
}
