/*
 * Static holder for the Koin module built from NetworkModuleDefinition.INSTANCE.
 */
package app.di2;

import dsl.ModuleDsl;

import org.koin.core.module.Module;

public final class NetworkModuleHolder {
    public static final Module networkModule = ModuleDsl.module(false, NetworkModuleDefinition.INSTANCE, 1);
}
