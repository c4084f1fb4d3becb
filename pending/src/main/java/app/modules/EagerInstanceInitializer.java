package app.modules;

import functions.Action;
import lambdas.LambdaBase;

import instances.InstanceRegistry;

import java.util.HashSet;

import lang.Unit;

// Creates the pending eager instances, then clears the pending set.
public final class EagerInstanceInitializer extends LambdaBase implements Action {

    public final ModuleLoader $owner;

    @Override
    public Object invoke() {
        // Runs the same create-then-clear sequence as the non-debug path of loadModules, wrapped
        // so it can be timed.
        InstanceRegistry registry = this.$owner.instanceRegistry;
        // Clearing after creation keeps a later loadModules call from creating these instances a
        // second time.
        registry.createEagerInstances((HashSet) registry.eagerInstances);
        ((HashSet) registry.eagerInstances).clear();
        return Unit.INSTANCE;
    }

    public EagerInstanceInitializer(ModuleLoader moduleLoader) {
        super(0);
        this.$owner = moduleLoader;
    }
}
