/*
 * Koin definition that assembles the OkHttpClient from seven beans of the calling scope, all
 * registered in AppModuleDefinition.b: the HTTP cache, five application interceptors and an
 * authenticator. The connect, read and write timeouts come from RemoteConfigRepository.instance. A
 * new RequestLoggingEventListener is attached on every call of invoke.
 */
package app.di2;

import java.util.concurrent.TimeUnit;

import app.billing.subscription.RemoteConfigRepository;

import kotlin.jvm.functions.Function2;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Interceptor;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.logging.HttpLoggingInterceptor;

import org.koin.core.module.Module;

import apiclient.AuthHeaderInterceptor;
import apiclient.AuthorizationAuthenticator;
import apiclient.TimeoutInterceptor;

import org.koin.core.scope.Scope;

public final class OkHttpClientDefinition extends Lambda implements Function2 {
    public static final OkHttpClientDefinition INSTANCE = new OkHttpClientDefinition();

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope factory = (Scope) receiver;
        // Each get asks for an exact type with no qualifier or parameters, so a missing bean makes
        // Koin throw before any builder work.
        Cache cache = (Cache) factory.get(Reflection.getOrCreateKotlinClass(Cache.class), null, null);
        HttpLoggingInterceptor loggingInterceptor = (HttpLoggingInterceptor) factory.get(Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class), null, null);
        AuthHeaderInterceptor authorizationInterceptor = (AuthHeaderInterceptor) factory.get(Reflection.getOrCreateKotlinClass(AuthHeaderInterceptor.class), null, null);
        AuthorizationAuthenticator authenticator = (AuthorizationAuthenticator) factory.get(Reflection.getOrCreateKotlinClass(AuthorizationAuthenticator.class), null, null);
        Interceptor userAgentInterceptor = (Interceptor) factory.get(Reflection.getOrCreateKotlinClass(Interceptor.class), null, null);
        TimeoutInterceptor customTimeoutInterceptor = (TimeoutInterceptor) factory.get(Reflection.getOrCreateKotlinClass(TimeoutInterceptor.class), null, null);
        ChuckerInterceptor httpInspector = (ChuckerInterceptor) factory.get(Reflection.getOrCreateKotlinClass(ChuckerInterceptor.class), null, null);
        Module httpModule = AppModules.appModule;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.cache(cache);
        // Application interceptors run in the order added: logging, the plain Interceptor bean,
        // auth header, timeout, then ChuckerInterceptor. Each one sees the request as changed by
        // those before it, and interceptors().add has the same effect as addInterceptor.
        builder.interceptors().add(loggingInterceptor);
        builder.addInterceptor(userAgentInterceptor);
        builder.addInterceptor(authorizationInterceptor);
        builder.addInterceptor(customTimeoutInterceptor);
        builder.addInterceptor(httpInspector);
        // OkHttp asks the authenticator for a new request when a response comes back 401.
        builder.authenticator(authenticator);
        // Connect, read and write timeouts come from the remote config, 15 seconds when it has none
        RemoteConfigRepository remoteConfigRepository = RemoteConfigRepository.instance;
        Long requestTimeoutInSecond = remoteConfigRepository.getFetchConfig().getRequestTimeoutInSecond();
        // Example: a configured 30 gives 30 seconds here; in OkHttp 0 means no timeout.
        long longValue = requestTimeoutInSecond != null ? requestTimeoutInSecond.longValue() : 15L;
        TimeUnit unit = TimeUnit.SECONDS;
        // connectTimeout converts the value to milliseconds and rejects values it cannot accept.
        builder.connectTimeout(longValue, unit);
        // Read and write each fetch the config again, so the three timeouts match only if the
        // value stays the same between these calls.
        Long requestTimeoutInSecond2 = remoteConfigRepository.getFetchConfig().getRequestTimeoutInSecond();
        builder.readTimeout(requestTimeoutInSecond2 != null ? requestTimeoutInSecond2.longValue() : 15L, unit);
        Long requestTimeoutInSecond3 = remoteConfigRepository.getFetchConfig().getRequestTimeoutInSecond();
        builder.writeTimeout(requestTimeoutInSecond3 != null ? requestTimeoutInSecond3.longValue() : 15L, unit);
        // eventListener wraps this one listener in a factory, so every call made by this client
        // reports to the same listener object.
        RequestLoggingEventListener listenerFactory = new RequestLoggingEventListener();
        builder.eventListener(listenerFactory);
        return builder.build();
    }

    public OkHttpClientDefinition() {
        super(2);
    }
}
