/*
 * Koin definition function: given the scope and parameters, it returns a TokenStorage built on the
 * app's Android context. The parameters are checked for null and otherwise unused.
 */
package app.di2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.koin.ModuleExtKt;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import kotlin.jvm.internal.Intrinsics;

import token.TokenStorage;

/**
 * Builds the TokenStorage (the Kronos NTP clock that times the API tokens) from the Android
 * context; NetworkModuleDefinitions binds it as a singleton.
 */
public final class ClientDefinition extends Lambda implements Function2 {
    public static final ClientDefinition INSTANCE = new ClientDefinition();

    @Override
    public Object invoke(Object obj, Object obj2) {
        Scope $this$single = (Scope) obj;
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
        // Needs the Koin application to have been started with an Android context; otherwise
        // androidContext throws.
        return new TokenStorage(ModuleExtKt.androidContext($this$single));
    }

    public ClientDefinition() {
        super(2);
    }
}
