/* Stand-in for the host IDE's API: a Preferences page with words a search finds it by. */
package oracle.ideimpl.panels;

import oracle.ide.panels.Navigable;

public class SearchableNavigable extends Navigable {
  private String searchTags;

  public SearchableNavigable(String label, Class<?> pageClass) {
    super(label, pageClass);
  }

  public void setSearchTags(String searchTags) {
    this.searchTags = searchTags;
  }
}
