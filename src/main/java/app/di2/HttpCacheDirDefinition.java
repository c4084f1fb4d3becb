/*
 * Koin definition that returns the HttpCache folder inside the context's cache directory, creating
 * it if needed; HttpCacheDefinition places the OkHttp Cache there.
 */
package app.di2;

import android.content.Context;

import java.io.File;

import ext.KoinAndroidExt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import org.koin.core.module.Module;

import org.koin.core.scope.Scope;

public final class HttpCacheDirDefinition extends Lambda implements Function2 {
    public static final HttpCacheDirDefinition INSTANCE = new HttpCacheDirDefinition();

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope factory = (Scope) receiver;
        Context requireContext = KoinAndroidExt.requireContext(factory);
        Module httpModule = AppModules.appModule;
        File file = new File(requireContext.getCacheDir(), "HttpCache");
        // The result of mkdir is ignored: false for a folder that already exists is normal, and
        // the File is returned whether or not creation succeeded.
        file.mkdir();
        return file;
    }

    public HttpCacheDirDefinition() {
        super(2);
    }
}
