/* Stand-in for the host IDE's API: reads class names from a hash structure without loading them. */
package oracle.ide.extension;

import javax.ide.util.MetaClass;

import oracle.javatools.data.HashStructure;

public final class LazyClassAdapter {
  private final HashStructure hash;

  private LazyClassAdapter(HashStructure hash) {
    this.hash = hash;
  }

  public static LazyClassAdapter getInstance(HashStructure hash) {
    return new LazyClassAdapter(hash);
  }

  public <T> MetaClass<T> getMetaClass(String key) {
    return new MetaClass<T>(LazyClassAdapter.class.getClassLoader(), hash.getString(key));
  }
}
