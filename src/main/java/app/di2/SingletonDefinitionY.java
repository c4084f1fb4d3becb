/*
 * Koin definition that null-checks its scope and parameters, then returns the static
 * RemoteConfigRepository.instance, so every call hands out that one shared object.
 */
package app.di2;

import app.billing.subscription.RemoteConfigRepository;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import kotlin.jvm.internal.Intrinsics;

public final class SingletonDefinitionY extends Lambda implements Function2 {
    public static final SingletonDefinitionY INSTANCE = new SingletonDefinitionY();

    @Override
    public Object invoke(Object obj, Object obj2) {
        Scope $this$single = (Scope) obj;
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
        // SubscriptionRepositoryDefinition resolves RemoteConfigRepository by type, which is where
        // a value of this type is consumed.
        return RemoteConfigRepository.instance;
    }

    public SingletonDefinitionY() {
        super(2);
    }
}
