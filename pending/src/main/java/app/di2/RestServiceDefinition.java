package app.di2;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Collections;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.module.Module;

import apiclient.ApiService;

import rest.Platform;
import retrofit2.Retrofit;
import rest.ServiceInvocationHandler;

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
        // Checks that the service is a non-generic interface, then serves it through a proxy
        if (!ApiService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        ArrayDeque deque = new ArrayDeque<>(1);
        deque.add(ApiService.class);
        // Walks the interface and all its super-interfaces breadth-first, since a type parameter
        // anywhere in the hierarchy is rejected.
        while (!deque.isEmpty()) {
            Class candidate = (Class) deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                builder.append(candidate.getName());
                if (candidate != ApiService.class) {
                    builder.append(" which is an interface of ");
                    builder.append(ApiService.class.getName());
                }
                throw new IllegalArgumentException(builder.toString());
            }
            Collections.addAll(deque, candidate.getInterfaces());
        }
        // With eager validation, each abstract method is parsed now, so a bad declaration fails at
        // creation and not at its first call.
        if (retrofit.validateEagerly) {
            Platform platform = Platform.current;
            for (Method method : ApiService.class.getDeclaredMethods()) {
                // Default methods on platforms that run them, and static methods, are skipped
                // because they are not calls to send.
                if (!(platform.supportsDefaultMethods && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.loadServiceMethod(method);
                }
            }
        }
        Object create = Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class[]{ApiService.class},
                new ServiceInvocationHandler(retrofit, ApiService.class));
        return (ApiService) create;
    }

    public RestServiceDefinition() {
        super(2);
    }
}
