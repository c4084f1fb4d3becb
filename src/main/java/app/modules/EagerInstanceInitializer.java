/*
 * Wraps the eager-instance step of ModuleLoader.loadModules as a zero-argument function, so it can
 * be handed to a duration measurer. It reaches the registry through the owner each time it is
 * invoked and returns Unit.
 */
package app.modules;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import instances.InstanceRegistry;

import java.util.HashSet;

import kotlin.Unit;

// Creates the pending eager instances, then clears the pending set.
public final class EagerInstanceInitializer extends Lambda implements Function0 {

    public final ModuleLoader $owner;

    @Override
    public Object invoke() {
        InstanceRegistry registry = this.$owner.instanceRegistry;
        // Creation runs before the clear, so the set still holds every pending instance when it is
        // handed over; after the clear, a second invoke passes an empty set.
        registry.createEagerInstances((HashSet) registry.eagerInstances);
        ((HashSet) registry.eagerInstances).clear();
        return Unit.INSTANCE;
    }

    public EagerInstanceInitializer(ModuleLoader moduleLoader) {
        super(0);
        this.$owner = moduleLoader;
    }
}
