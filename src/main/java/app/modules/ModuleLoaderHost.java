/*
 * Holds the loader that modules are loaded through and a flag that defaults to true. With the flag
 * on, a module may replace an existing definition until a caller turns it off.
 */
package app.modules;

/**
 * Stand-in for Koin's KoinApplication (Koin 3.1 era) as ModuleLoadBlock reads it: the loader that
 * loads modules and whether a module may override an existing definition. It sits beside the copy
 * because it names ModuleLoader.
 */
public final class ModuleLoaderHost {
    public final ModuleLoader loader;
    public boolean allowOverride = true;

    public ModuleLoaderHost(ModuleLoader loader) {
        this.loader = loader;
    }
}
