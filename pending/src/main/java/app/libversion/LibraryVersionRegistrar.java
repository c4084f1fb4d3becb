/*
 * Builds a VersionSummary from every LibraryVersionSource the lookup holds, paired with one
 * MultiDelegate that all calls share. The shared delegate is created on the first call and stored
 * in the volatile MultiDelegate.sharedInstance field, which later calls reuse.
 */
package app.libversion;

import components.ComponentLookup;
import components.InstanceFactory;

import java.util.Set;

public final class LibraryVersionRegistrar implements InstanceFactory
{
    /**
     * The single factory instance, set once when the class initializes.
     */
    public static final LibraryVersionRegistrar INSTANCE;
    
    static {
        INSTANCE = new LibraryVersionRegistrar();
    }
    
    @Override
    public final Object create(final ComponentLookup lookup) {
        final Set versions = lookup.getAll(LibraryVersionSource.class);
        // lazily create the shared registry, double-checked under the class lock
        MultiDelegate sharedInstance;
        if ((sharedInstance = MultiDelegate.sharedInstance) == null) {
            synchronized (MultiDelegate.class) {
                // The field is read again under the lock because another thread may have set it
                // between the unlocked check and taking the lock; without this, two registries
                // could be created.
                sharedInstance = MultiDelegate.sharedInstance;
                if (sharedInstance == null) {
                    sharedInstance = new MultiDelegate();
                    MultiDelegate.sharedInstance = sharedInstance;
                }
            }
        }
        return new VersionSummary(versions, sharedInstance);
    }
}
