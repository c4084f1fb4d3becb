package app.di2;

import org.koin.android.ext.koin.ModuleExtKt;

import android.content.Context;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;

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
 * Builds the Retrofit instance with Retrofit.Builder. It takes the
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

        // Builds the client with Retrofit.Builder, with the base endpoint, the Gson converter
        // and the coroutine call adapter
        // The base URL comes from a string resource, so changing the endpoint means editing that
        // resource, not this code.
        String resolveBaseUrl2 = context.getString(R.string.base_endpoint);
        // Relative endpoint paths resolve against this URL, so baseUrl() rejects a path that does
        // not end in "/". The coroutine adapter sits ahead of the built-in adapters, and
        // BuiltInConverters ahead of Gson.
        Retrofit serviceClient = new Retrofit.Builder()
                .baseUrl(resolveBaseUrl2)
                .client(okHttpCallFactory)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(coroutineCallAdapterFactory)
                .build();
        return (serviceClient);
    }

    public RetrofitDefinition() {
        super(2);
    }
}
