/* Stand-in for the host IDE's API: a page of the Preferences dialog, with the pages under it. */
package oracle.ide.panels;

import java.util.ArrayList;
import java.util.List;

public class Navigable {
  private final String label;
  private final Class<?> pageClass;
  private final List<Navigable> children = new ArrayList<Navigable>();

  /** pageClass is a DefaultTraversablePanel with a public no-argument constructor, or null for an empty page. */
  public Navigable(String label, Class<?> pageClass) {
    this.label = label;
    this.pageClass = pageClass;
  }

  public void addChildNavigable(Navigable child) {
    children.add(child);
  }

  public List<Navigable> getChildNavigables() {
    return children;
  }

  public Class<?> getPageClass() {
    return pageClass;
  }

  @Override
  public String toString() {
    return label;
  }
}
