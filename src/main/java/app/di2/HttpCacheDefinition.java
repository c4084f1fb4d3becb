/*
 * Koin definition that builds the OkHttp Cache on the File bean, which HttpCacheDirDefinition
 * creates as the HttpCache folder under the app's cache directory.
 */
package app.di2;

import java.io.File;

import kotlin.jvm.functions.Function2;

import okhttp3.Cache;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.module.Module;

import org.koin.core.scope.Scope;

public final class HttpCacheDefinition extends Lambda implements Function2 {
    public static final HttpCacheDefinition INSTANCE = new HttpCacheDefinition();

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope factory = (Scope) receiver;
        File file = (File) factory.get(Reflection.getOrCreateKotlinClass(File.class), null, null);
        Module httpModule = AppModules.appModule;
        // The second argument is the maximum size in bytes, 10,000,000 (about 10 MB); OkHttp
        // evicts entries beyond it.
        return new Cache(file, 10000000L);
    }

    public HttpCacheDefinition() {
        super(2);
    }
}
