/*
 * Holds the Koin module built once, at class load, from AppModuleDefinition.
 */
package app.di2;

public final class AppModules {
    public static final org.koin.core.module.Module appModule = org.koin.dsl.ModuleDSLKt.module(false, AppModuleDefinition.instance);
}
