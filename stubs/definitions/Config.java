// Stands in for Koin's Module (Koin 3.1 era) under the name app/modules/ModuleLoader loads: its
// definitions by mapping, the single definitions to create at start, and its scope qualifiers.
package definitions;

import java.util.HashMap;
import java.util.HashSet;

public final class Config {
    public final HashMap<String, Factory<?>> mappings = new HashMap<>();
    public final HashSet<Key<?>> eagerInstances = new HashSet<>();
    public final HashSet<Object> scopeDefinitions = new HashSet<>();
}
