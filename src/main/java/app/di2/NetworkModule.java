/*
 * Holds the network Koin module, which ModuleDsl.module builds from NetworkModuleDefinitions when
 * this class is initialized.
 */
package app.di2;

import org.koin.core.module.Module;

import dsl.ModuleDsl;

public final class NetworkModule {
    public static final Module module = ModuleDsl.module(false, NetworkModuleDefinitions.INSTANCE, 1);
}
