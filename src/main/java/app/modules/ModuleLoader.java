/*
 * Registers a batch of module configs. Each config is loaded into the instance registry, and its
 * eager instances are gathered into a pending set. Next, its scope definitions are added to the
 * module registry, and finally the pending instances are built and the set is cleared. When the
 * logger reports DEBUG as enabled, that last step runs through EagerInstanceInitializer under a
 * timer, with a log line before and after; otherwise the same two calls run inline.
 */
package app.modules;

import org.koin.core.time.MeasureKt;

import definitions.Config;

import instances.InstanceRegistry;

import registry.ModuleRegistry;

import logging.EventWriter;
import logging.Logger2;
import logging.NullLogger;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ModuleLoader {

    public final ModuleRegistry moduleRegistry = new ModuleRegistry(this);
    public final InstanceRegistry instanceRegistry = new InstanceRegistry(this);
    /**
     * Defaults to NullLogger; it is public and non-final, and loadModules reads it on every call.
     */
    public Logger2 logger;

    public final void loadModules(List<Config> modules, boolean allowOverride) {
        Intrinsics.checkNotNullParameter(modules, "modules");
        InstanceRegistry registry = this.instanceRegistry;
        // Every module in the list is registered before any eager instance is built, including
        // those of earlier modules. The pending set is a HashSet, so an entry repeated across
        // modules is held once.
        for (Config module : modules) {
            registry.loadModule(module, allowOverride);
            ((HashSet) registry.eagerInstances).addAll(module.eagerInstances);
        }
        ModuleRegistry modulesRegistry = this.moduleRegistry;
        for (Config module : modules) {
            modulesRegistry.scopeDefinitions.addAll(module.scopeDefinitions);
        }
        if (this.logger.isEnabled(EventWriter.DEBUG)) {
            this.logger.debug("create eager instances ...");
            double i = MeasureKt.measureDuration(new EagerInstanceInitializer(this));
            this.logger.debug("eager instances created in " + i + " ms");
        } else {
            InstanceRegistry eagerRegistry = this.instanceRegistry;
            eagerRegistry.createEagerInstances((HashSet) eagerRegistry.eagerInstances);
            ((HashSet) eagerRegistry.eagerInstances).clear();
        }
    }

    public ModuleLoader() {
        // created and discarded
        new ConcurrentHashMap<>();
        this.logger = new NullLogger();
    }
}
