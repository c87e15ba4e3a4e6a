/*
 * Reads the provider entries of the registered "ceditor-tint" hook, which get fetches from the
 * extension registry by element name. On the first call to providers() that finds entries, each
 * "provider" structure becomes a TintProviderReference holding its name and lazily resolved class.
 * The result is cached, and later calls return the cache.
 */
package oracle.ideimpl.ceditor.tint;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.ide.extension.ElementName;
import javax.ide.util.MetaClass;

import oracle.ide.ExtensionRegistry;
import oracle.ide.ceditor.tint.TintProvider;
import oracle.ide.extension.HashStructureHook;
import oracle.ide.extension.LazyClassAdapter;
import oracle.javatools.data.HashStructure;

final class TintHook extends HashStructureHook {
    // this is the element name, that the IDE uses to obtain this hook from the registry
    public static final ElementName NAME = 
                new ElementName("http://xmlns.oracle.com/ide/extension", "ceditor-tint");

    public static TintHook get() {
      return (TintHook) ExtensionRegistry.getExtensionRegistry().getHook(NAME);
    }

    private Collection<TintProviderReference> providers;

    /**
     * With no provider entries an empty list is returned and nothing is cached, so the next call
     * reads the structure again.
     */
    Collection<TintProviderReference> providers() {
      if (providers == null) {
        List hsList = getHashStructure().getAsList("provider");
        if (hsList == null) {
          return Collections.emptyList();
        }
        Collection<TintProviderReference> result =
          new ArrayList<TintProviderReference>(hsList.size());
        for (Object o : hsList) {
          HashStructure hsProvider = (HashStructure)o;
          String name = hsProvider.getString("name");
          MetaClass<TintProvider> clazz =
            LazyClassAdapter.getInstance(hsProvider).getMetaClass("class");
          result.add(new TintProviderReference(name, clazz));
        }
        providers = result;
        // dispose runs only after the cache is set, so no later call reads the hash structure
        // again.
        dispose();
      }
      return providers;
    }
}
