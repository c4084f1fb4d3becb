package app.di2;

import android.app.Application;

import com.lyft.kronos.KronosClock;

import ext.KoinAndroidExt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.module.Module;

import network.TokenRepository;

import org.koin.core.scope.Scope;

/**
 * Builds the token repository from the clock and the application resolved out of the scope.
 */
public final class TokenRepositoryDefinition extends Lambda implements Function2 {
    public static final TokenRepositoryDefinition INSTANCE = new TokenRepositoryDefinition();

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope factory = (Scope) receiver;
        KronosClock kronosClock = (KronosClock) factory.get(Reflection.getOrCreateKotlinClass(KronosClock.class), null, null);
        Application requireApplication = KoinAndroidExt.requireApplication(factory);
        Module httpModule = HttpModuleHolder.httpModule;
        return new TokenRepository(kronosClock, requireApplication);
    }

    public TokenRepositoryDefinition() {
        super(2);
    }
}
