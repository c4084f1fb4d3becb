package app.di2;


import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.module.Module;

import apiclient.ApiService;

import retrofit2.Retrofit;

import org.koin.core.scope.Scope;

/**
 * Makes the REST service as a dynamic proxy over the REST client.
 */
public final class RestServiceDefinition extends Lambda implements Function2 {
    public static final RestServiceDefinition INSTANCE = new RestServiceDefinition();

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope single = (Scope) receiver;
        Retrofit retrofit = (Retrofit) single.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null);
        Module networkModule = NetworkModuleHolder.networkModule;
        // Retrofit.create checks that the service is a non-generic interface, then serves it
        // through a proxy; with eager validation every method is parsed now.
        Object create = retrofit.create(ApiService.class);
        return (ApiService) create;
    }

    public RestServiceDefinition() {
        super(2);
    }
}
