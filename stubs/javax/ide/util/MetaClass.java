/* Stand-in for the host IDE's API: a class known by name, loaded when an instance is first made. */
package javax.ide.util;

public final class MetaClass<T> {
  private final ClassLoader loader;
  private final String className;

  public MetaClass(ClassLoader loader, String className) {
    this.loader = loader;
    this.className = className;
  }

  public String getClassName() {
    return className;
  }

  @SuppressWarnings("unchecked")
  public T newInstance() throws ReflectiveOperationException {
    return (T) Class.forName(className, true, loader).getDeclaredConstructor().newInstance();
  }
}
