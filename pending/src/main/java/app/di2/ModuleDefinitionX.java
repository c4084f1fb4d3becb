package app.di2;

import bj.Function2;

import cj.Lambda;

import model.params.ParametersHolder;

import kl.Scope;

import view.attrs.Intrinsics;

/**
 * Returns the same static AppModuleHolder.serializer as ModuleDefinitionW. Any change to that
 * field affects both definitions.
 */
public final class ModuleDefinitionX extends Lambda implements Function2 {
    public static final ModuleDefinitionX INSTANCE = new ModuleDefinitionX();

    @Override
    public Object invoke(Object obj, Object obj2) {
        Scope $this$single = (Scope) obj;
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
        return AppModuleHolder.serializer;
    }

    public ModuleDefinitionX() {
        super(2);
    }
}
