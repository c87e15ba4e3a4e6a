/* Stand-in for the host IDE's API: what a Preferences page reads and stores its settings in. */
package oracle.ide.panels;

import oracle.javatools.data.PropertyStorage;

public final class TraversableContext {
  private final PropertyStorage propertyStorage;

  public TraversableContext(PropertyStorage propertyStorage) {
    this.propertyStorage = propertyStorage;
  }

  public PropertyStorage getPropertyStorage() {
    return propertyStorage;
  }
}
