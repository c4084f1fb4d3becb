/*
 * Koin definition function that ignores the scope and parameters it is given and returns the
 * context captured at construction.
 */
package app.di;

import android.content.Context;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import kotlin.jvm.internal.Intrinsics;

public final class ContextDefinition extends Lambda<Context> implements Function2<Scope, ParametersHolder, Context> {
    public ContextDefinition(Context context) {
        // Arity 2 matches the scope and parameters arguments of invoke.
        super(2);
        this.context = context;

    }

    @Override
    public Context invoke(Scope $this$single, ParametersHolder it) {
        // Both arguments must be non-null or these checks throw, even though neither is used.
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return context;
    }

    public final Context context;
}
