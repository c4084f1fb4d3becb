/*
 * Koin definition that null-checks its two arguments and then returns the static
 * AppModuleHolder.serializer instead of constructing anything.
 */
package app.di2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import kotlin.jvm.internal.Intrinsics;

public final class ModuleDefinitionW extends Lambda implements Function2 {
    public static final ModuleDefinitionW INSTANCE = new ModuleDefinitionW();

    @Override
    public Object invoke(Object obj, Object obj2) {
        Scope $this$single = (Scope) obj;
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
        // The field is read each time Koin calls this, so the result is whatever the field holds
        // at that moment; nothing here initializes it.
        return AppModuleHolder.serializer;
    }

    public ModuleDefinitionW() {
        super(2);
    }
}
