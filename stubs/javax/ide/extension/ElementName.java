/* Stand-in for the host IDE's API: the namespace and name of a manifest element; equal by both. */
package javax.ide.extension;

import java.util.Objects;

public final class ElementName {
  private final String namespaceURI;
  private final String localName;

  public ElementName(String namespaceURI, String localName) {
    this.namespaceURI = namespaceURI;
    this.localName = localName;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ElementName && Objects.equals(namespaceURI, ((ElementName) o).namespaceURI)
        && Objects.equals(localName, ((ElementName) o).localName);
  }

  @Override
  public int hashCode() {
    return Objects.hash(namespaceURI, localName);
  }
}
