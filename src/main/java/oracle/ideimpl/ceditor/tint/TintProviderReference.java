/*
 * Holds a registered name and provider class, and creates the TintProvider from that class the
 * first time it is asked for. If creation fails, the error is logged and null is returned, and the
 * next call tries again.
 */
package oracle.ideimpl.ceditor.tint;

import java.util.logging.Level;

import javax.ide.util.MetaClass;

import oracle.ide.ExtensionRegistry;
import oracle.ide.ceditor.tint.TintProvider;

/**
 * An instance of this class provides access to a single TintProvider instance.
 * @see TintHook
 */
final class TintProviderReference {

    private final MetaClass<TintProvider> providerClass;
    private final String                  name;
    private       TintProvider            provider;

    public TintProviderReference(final String                    name,
                                 final MetaClass<TintProvider> providerClass) {
        this.name          = name;
        this.providerClass = providerClass;
    }


    public String name() {
        return name;
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public synchronized TintProvider provider() {
        try {
            if ( provider == null ) {
                provider = providerClass.newInstance();
            }
        } catch ( final Exception e ) {
            ExtensionRegistry.getExtensionRegistry().getLogger().log(
                    Level.SEVERE,
                    "Failed to create editor-tint provider from class " +
                    providerClass.getClassName(),
                    e);
            // Left null so a later call retries creation; callers must handle a null result.
            provider = null;
        }
        return provider;
    }

}
