package app.di2;

import org.koin.android.ext.koin.ModuleExtKt;

import android.content.Context;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;

import nl.BuiltInConverters;
import retrofit2.CallAdapter;
import nl.CompletableFutureCallAdapterFactory;
import nl.DefaultCallAdapterFactory;
import nl.OptionalConverterFactory;
import nl.Platform;
import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

import ixvelio.app.remove.R;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Builds the Retrofit instance step by step, in the same order Retrofit.Builder uses. It takes the
 * OkHttpClient, the Gson converter factory and the coroutine call adapter factory from the scope.
 */
public final class RetrofitDefinition extends Lambda implements Function2 {
    public static final RetrofitDefinition INSTANCE = new RetrofitDefinition();

    @Override
    public Object invoke(Object obj, Object obj2) {
        Context context = ModuleExtKt.androidContext((Scope) obj);
        OkHttpClient okHttpCallFactory = (OkHttpClient) ((Scope) obj).get(
                Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
        GsonConverterFactory gsonConverterFactory = (GsonConverterFactory) ((Scope) obj).get(
                Reflection.getOrCreateKotlinClass(GsonConverterFactory.class), null, null);
        CoroutineCallAdapterFactory coroutineCallAdapterFactory = (CoroutineCallAdapterFactory) ((Scope) obj).get(
                Reflection.getOrCreateKotlinClass(CoroutineCallAdapterFactory.class), null, null);

        // Builds the client the way Retrofit.Builder does, with the base endpoint, the Gson converter
        // and the coroutine call adapter
        Platform platform = Platform.PLATFORM;
        List converterFactories = new ArrayList<>();
        List adapterFactories = new ArrayList<>();
        // The base URL comes from a string resource, so changing the endpoint means editing that
        // resource, not this code.
        String resolveBaseUrl2 = context.getString(R.string.base_endpoint);
        Objects.requireNonNull(resolveBaseUrl2, "baseUrl == null");
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
        urlBuilder.parse(null, resolveBaseUrl2);
        HttpUrl baseUrl = urlBuilder.build();
        List<String> pathSegments = baseUrl.pathSegments;
        // Relative endpoint paths resolve against this URL, so its path must end in "/". A path of
        // "/v1/" gives segments "v1" and "" and passes; "/v1" gives only "v1" and throws.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        converterFactories.add(gsonConverterFactory);
        adapterFactories.add(coroutineCallAdapterFactory);
        Executor executor = platform.defaultCallbackExecutor();
        // The first factory that accepts a return type wins, so the coroutine adapter sits ahead
        // of the built-in adapters.
        ArrayList callAdapterFactories = new ArrayList<>(adapterFactories);
        DefaultCallAdapterFactory builtInCallAdapterFactories = new DefaultCallAdapterFactory(executor);
        callAdapterFactories.addAll(platform.hasJava8Types
                ? Arrays.asList(new CallAdapter.Factory[]{CompletableFutureCallAdapterFactory.INSTANCE, builtInCallAdapterFactories})
                : Collections.singletonList(builtInCallAdapterFactories));
        // The capacity is exact: one custom converter plus BuiltInConverters, plus
        // OptionalConverterFactory on Java 8 platforms, e.g. 1 + 1 + 1 = 3.
        ArrayList builtInConverterFactories = new ArrayList<>(converterFactories.size() + 1 + (platform.hasJava8Types ? 1 : 0));
        // BuiltInConverters goes first, so bodies it handles never reach Gson.
        // OptionalConverterFactory goes last.
        builtInConverterFactories.add(new BuiltInConverters());
        builtInConverterFactories.addAll(converterFactories);
        builtInConverterFactories.addAll(platform.hasJava8Types ? Collections.singletonList(OptionalConverterFactory.INSTANCE) : Collections.emptyList());
        // Both factory lists are made unmodifiable. Retrofit and DefaultCallAdapterFactory share
        // the same callback executor.
        Retrofit serviceClient = new Retrofit(okHttpCallFactory, baseUrl, Collections.unmodifiableList(builtInConverterFactories), Collections.unmodifiableList(callAdapterFactories), executor, false);
        return (serviceClient);
    }

    public RetrofitDefinition() {
        super(2);
    }
}
