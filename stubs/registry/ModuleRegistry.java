// Stands in for Koin's ScopeRegistry (Koin 3.1 era) as app/modules/ModuleLoader fills it: the
// scope qualifiers declared by the loaded modules.
package registry;

import java.util.HashSet;

public final class ModuleRegistry {
    public final Object koin;
    public final HashSet<Object> scopeDefinitions = new HashSet<>();

    public ModuleRegistry(Object koin) {
        this.koin = koin;
    }
}
