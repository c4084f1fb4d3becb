/*
 * Defers one module-loading call: invoking it loads the stored module list into the host's loader.
 * The host's allowOverride flag is read at invoke time, not when the block is built.
 */
package app.modules;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import definitions.Config;

import java.util.List;

import kotlin.Unit;

public final class ModuleLoadBlock extends Lambda implements Function0 {

    public final ModuleLoaderHost owner;
    /**
     * Stored by reference, so changes made to this list before invoke are what gets loaded.
     */
    public final List<Config> $modules;

    @Override
    public Object invoke() {
        ModuleLoaderHost host = this.owner;
        List<Config> modules = this.$modules;
        host.loader.loadModules(modules, host.allowOverride);
        return Unit.INSTANCE;
    }

    public ModuleLoadBlock(ModuleLoaderHost $owner, List<Config> $modules) {
        super(0);
        this.owner = $owner;
        this.$modules = $modules;
    }
}
