/*
 * Koin definition that builds the HttpLoggingInterceptor that OkHttpClientDefinition puts first
 * among the client's interceptors. It reads nothing from the scope or the parameters.
 */
package app.di2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import okhttp3.logging.HttpLoggingInterceptor;

import org.koin.core.module.Module;

public final class LoggingInterceptorDefinition extends Lambda implements Function2 {
    public static final LoggingInterceptorDefinition INSTANCE = new LoggingInterceptorDefinition();

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Module httpModule = AppModules.appModule;
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // At NONE the interceptor passes every request and response through and logs nothing.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE); // R8's unboxed level 1 (ordinal + 1)
        return loggingInterceptor;
    }

    public LoggingInterceptorDefinition() {
        super(2);
    }
}
