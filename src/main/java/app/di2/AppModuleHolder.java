/*
 * Static holder for the repository Koin module, built at class load from
 * AppModuleDefinition.INSTANCE, plus a JsonSerializer.
 */
package app.di2;

import dsl.ModuleDsl;

import json.JsonSerializer;

import org.koin.core.module.Module;

public final class AppModuleHolder {
    public static final JsonSerializer serializer = new JsonSerializer();
    public static final Module module = ModuleDsl.module(false, AppModuleDefinition.INSTANCE, 1);
}
