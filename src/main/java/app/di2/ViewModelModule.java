/*
 * Holds the view model Koin module, which ModuleDsl.module builds from ViewModelModuleDefinitions
 * when this class is initialized.
 */
package app.di2;

import org.koin.core.module.Module;

import dsl.ModuleDsl;

public final class ViewModelModule {
    public static final Module module = ModuleDsl.module(false, ViewModelModuleDefinitions.INSTANCE, 1);
}
