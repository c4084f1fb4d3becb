/*
 * Koin definition that builds the AccessTokenProvider from the Android application and the
 * KronosClock of the token.TokenStorage bean. AppModuleDefinition.b registers it, and
 * AuthRepositoryDefinition resolves it for the auth header interceptor.
 */
package app.di2;

import android.app.Application;

import com.lyft.kronos.KronosClock;

import ext.KoinAndroidExt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.module.Module;

import apiclient.AccessTokenProvider;

import org.koin.core.scope.Scope;

public final class TokenRepositoryDefinition extends Lambda implements Function2 {
    public static final TokenRepositoryDefinition INSTANCE = new TokenRepositoryDefinition();

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope factory = (Scope) receiver;
        // Only the storage's KronosClock is passed on, not the storage itself; a missing
        // TokenStorage bean makes Koin throw here.
        KronosClock kronosClock = ((token.TokenStorage) factory.get(Reflection.getOrCreateKotlinClass(token.TokenStorage.class), null, null)).getKronosClock();
        Application requireApplication = KoinAndroidExt.requireApplication(factory);
        Module httpModule = AppModules.appModule;
        return new AccessTokenProvider(kronosClock, requireApplication);
    }

    public TokenRepositoryDefinition() {
        super(2);
    }
}
