package app.di2;

import android.app.Application;

import ext.KoinAndroidExt;

import kotlin.jvm.functions.Function2;

import coil.ImageLoader;

import imageoptions.LoaderOptions;

import imagerequest.RequestDefaults;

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
        // The mask keeps every default but one, which is set to 1
        builder.defaults = RequestDefaults.copy(builder.defaults, null, null, null, null, null, 0, null, false, false, null, null, null, 0, 1, 0, 24575);
        LoaderOptions options = builder.options;
        boolean addLastModifiedToFileCacheKey = options.addLastModifiedToFileCacheKey;
        boolean networkObserverEnabled = options.networkObserverEnabled;
        int bitmapFactoryMaxParallelism = options.bitmapFactoryMaxParallelism;
        // Copies the current options unchanged except for the third flag, which is set to false.
        builder.options = new LoaderOptions(addLastModifiedToFileCacheKey, networkObserverEnabled, false, bitmapFactoryMaxParallelism);
        return builder.build();
    }

    public ClientBuilderDefinition() {
        super(2);
    }
}
