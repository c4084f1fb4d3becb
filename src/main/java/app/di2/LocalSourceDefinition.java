/*
 * Koin definition that null-checks its scope and parameters holder, then constructs a new
 * ImageStore that needs no dependencies.
 */
package app.di2;

import app.billing.subscription.ImageStore;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import kotlin.jvm.internal.Intrinsics;

public final class LocalSourceDefinition extends Lambda implements Function2 {
    public static final LocalSourceDefinition INSTANCE = new LocalSourceDefinition();

    @Override
    public Object invoke(Object obj, Object obj2) {
        Scope $this$single = (Scope) obj;
        // Both checks throw NullPointerException on null input before anything is created, and the
        // parameters holder is not used after that.
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
        return new ImageStore();
    }

    public LocalSourceDefinition() {
        super(2);
    }
}
