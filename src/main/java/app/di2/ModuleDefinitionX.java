/*
 * Koin definition with the same body as ModuleDefinitionW: it null-checks its scope and parameters
 * holder, then returns the static AppModuleHolder.serializer.
 */
package app.di2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import kotlin.jvm.internal.Intrinsics;

public final class ModuleDefinitionX extends Lambda implements Function2 {
    public static final ModuleDefinitionX INSTANCE = new ModuleDefinitionX();

    @Override
    public Object invoke(Object obj, Object obj2) {
        Scope $this$single = (Scope) obj;
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
        // Both definitions therefore return the same object, read from the field at call time
        // rather than created here.
        return AppModuleHolder.serializer;
    }

    public ModuleDefinitionX() {
        super(2);
    }
}
