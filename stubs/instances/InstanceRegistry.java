// Stands in for Koin's InstanceRegistry (Koin 3.1 era): the definitions of the loaded modules by
// mapping, and the single definitions still to be created eagerly.
package instances;

import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import definitions.Config;
import definitions.Factory;
import definitions.Key;

public final class InstanceRegistry {
    public final Object koin;
    public final Map<String, Factory<?>> instances = new ConcurrentHashMap<>();
    public final HashSet<Key<?>> eagerInstances = new HashSet<>();

    public InstanceRegistry(Object koin) {
        this.koin = koin;
    }

    public void loadModule(Config module, boolean allowOverride) {
        for (Map.Entry<String, Factory<?>> entry : module.mappings.entrySet()) {
            if (!allowOverride && instances.containsKey(entry.getKey())) {
                shared.Logger2.reportDuplicate(entry.getValue(), entry.getKey());
            }
            instances.put(entry.getKey(), entry.getValue());
        }
    }

    public void createEagerInstances(HashSet<Key<?>> eager) {
        for (Key<?> factory : eager) {
            factory.create();
        }
    }
}
