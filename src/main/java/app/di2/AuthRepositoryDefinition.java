/*
 * Koin definition that builds an AuthHeaderInterceptor from the Android application and the
 * AccessTokenProvider resolved from the calling scope. AppModuleDefinition.b registers it, and
 * OkHttpClientDefinition adds it to the client.
 */
package app.di2;

import android.app.Application;

import ext.KoinAndroidExt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.module.Module;

import apiclient.AuthHeaderInterceptor;
import apiclient.AccessTokenProvider;

import org.koin.core.scope.Scope;

public final class AuthRepositoryDefinition extends Lambda implements Function2 {
    public static final AuthRepositoryDefinition INSTANCE = new AuthRepositoryDefinition();

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope factory = (Scope) receiver;
        // Resolves AccessTokenProvider by exact type with no qualifier or parameters; b registers
        // it with TokenRepositoryDefinition, and Koin throws if no such bean is loaded.
        AccessTokenProvider tokenRepository = (AccessTokenProvider) factory.get(Reflection.getOrCreateKotlinClass(AccessTokenProvider.class), null, null);
        Application requireApplication = KoinAndroidExt.requireApplication(factory);
        Module httpModule = AppModules.appModule;
        return new AuthHeaderInterceptor(tokenRepository, requireApplication);
    }

    public AuthRepositoryDefinition() {
        super(2);
    }
}
