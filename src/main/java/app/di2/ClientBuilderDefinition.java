package app.di2;

import android.app.Application;

import ext.KoinAndroidExt;

import kotlin.jvm.functions.Function2;

import coil.ImageLoader;

import coil.request.CachePolicy;

import kotlin.jvm.internal.Lambda;

import org.koin.core.module.Module;

import org.koin.core.scope.Scope;

/**
 * Builds the image loader client from the application context with adjusted request defaults and
 * loader options.
 */
public final class ClientBuilderDefinition extends Lambda implements Function2 {
    public static final ClientBuilderDefinition INSTANCE = new ClientBuilderDefinition();

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope factory = (Scope) receiver;
        Application application = KoinAndroidExt.requireApplication(factory);
        Module httpModule = AppModules.appModule;
        ImageLoader.Builder builder = new ImageLoader.Builder(application);
        // Every request default is kept but the disk cache policy, which is set to ENABLED
        builder.diskCachePolicy(CachePolicy.ENABLED);
        // The current options stay unchanged except respectCacheHeaders, which is set to false.
        builder.respectCacheHeaders(false);
        return builder.build();
    }

    public ClientBuilderDefinition() {
        super(2);
    }
}
