/*
 * Registers the networking beans on the Koin module it receives. Gson, GsonConverterFactory and
 * CoroutineCallAdapterFactory are registered as factories, and Retrofit and TokenStorage as
 * singletons. Each entry pairs a definition object with the Kotlin class it answers, under the
 * root scope with no qualifier. Factory entries go through DefinitionRegistry.declare. Singleton
 * entries are wrapped in SingleInstanceFactory and saved directly into the module.
 * RetrofitDefinition later resolves the converter and adapter factories registered here by type.
 */
package app.di2;

import ab.KeyBuilder;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;

import org.koin.core.instance.SingleInstanceFactory;

import org.koin.core.module.Module;

import org.koin.core.qualifier.StringQualifier;

import org.koin.core.registry.ScopeRegistry;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;

import token.TokenStorage;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import y4.DefinitionRegistry;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkModuleDefinitions extends Lambda implements Function1 {
    public static final NetworkModuleDefinitions INSTANCE = new NetworkModuleDefinitions();

    @Override
    public Object invoke(Object obj) {
        Module module = (Module) obj;
        // Throws NullPointerException if no module is passed; every registration below adds
        // entries to this module.
        Intrinsics.checkNotNullParameter(module, "$this$module");
        GsonFactory gsonConverterFactory = GsonFactory.instance;
        StringQualifier  rootQualifier      = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind             kind               = Kind.Factory;
        // Koin reads this list as the secondary types; because it is empty, each bean is found
        // only under its primary class.
        EmptyList        options            = EmptyList.INSTANCE;
        // Gson lookups are served by GsonFactory.instance; with Kind.Factory, the function runs
        // again on every get.
        BeanDefinition gsonDefinition = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(Gson.class), null, gsonConverterFactory, kind, options);
        // Every key in this method is built from the primary type, a null qualifier and the
        // rootQualifier fetched first. The later qualifier variables come from the same
        // getRootScopeQualifier call and only go into the BeanDefinitions.
        DefinitionRegistry.declare(gsonDefinition, module, KeyBuilder.build(gsonDefinition.getPrimaryType(), null, rootQualifier), false);
        ConverterFactory jsonConverterFactory = ConverterFactory.instance;
        StringQualifier  jsonQualifier        = ScopeRegistry.Companion.getRootScopeQualifier();
        // GsonConverterFactory is the type RetrofitDefinition requests, so this entry supplies the
        // Retrofit builder's converter.
        BeanDefinition jsonDefinition = new BeanDefinition(jsonQualifier, Reflection.getOrCreateKotlinClass(GsonConverterFactory.class), null, jsonConverterFactory, kind, options);
        DefinitionRegistry.declare(jsonDefinition, module, KeyBuilder.build(jsonDefinition.getPrimaryType(), null, rootQualifier), false);
        ImageFilterFactory coroutineAdapterFactory = ImageFilterFactory.instance;
        StringQualifier    rootQualifier2          = ScopeRegistry.Companion.getRootScopeQualifier();
        // ImageFilterFactory.instance answers CoroutineCallAdapterFactory lookups, which
        // RetrofitDefinition also resolves.
        BeanDefinition IMAGE_HEIGHTDefinition      = new BeanDefinition(rootQualifier2, Reflection.getOrCreateKotlinClass(CoroutineCallAdapterFactory.class), null, coroutineAdapterFactory, kind, options);
        DefinitionRegistry.declare(IMAGE_HEIGHTDefinition, module, KeyBuilder.build(IMAGE_HEIGHTDefinition.getPrimaryType(), null, rootQualifier), false);
        RetrofitDefinition retrofit     = RetrofitDefinition.INSTANCE;
        StringQualifier    stringValue  = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind               singleton    = Kind.Singleton;
        // Retrofit is a singleton: the first get runs RetrofitDefinition, and later gets reuse
        // that instance.
        BeanDefinition retrofitServiceClientDef = new BeanDefinition(stringValue, Reflection.getOrCreateKotlinClass(Retrofit.class), null, retrofit, singleton, options);
        String                str                = KeyBuilder.build(retrofitServiceClientDef.getPrimaryType(), null, rootQualifier);
        SingleInstanceFactory definitionFactory  = new SingleInstanceFactory<>(retrofitServiceClientDef);
        // Unlike the factory entries, the singleton factory is saved straight into the module's
        // mapping under the key.
        module.saveMapping(str, definitionFactory);
        // When the module was created with createdAtStart set, the singleton is also queued so
        // Koin creates it at startup instead of on first use.
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(definitionFactory);
        }

        ClientDefinition okHttpClientDefinition     = ClientDefinition.INSTANCE;
        StringQualifier  clientQualifier            = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind             kind2                      = Kind.Singleton;
        EmptyList        definitionOptions          = EmptyList.INSTANCE;
        // TokenStorage lookups are served by ClientDefinition.INSTANCE as a singleton, registered
        // the same way as Retrofit.
        BeanDefinition okHttpClientDef          = new BeanDefinition(clientQualifier, Reflection.getOrCreateKotlinClass(TokenStorage.class), null, okHttpClientDefinition, kind2, definitionOptions);
        String                okHttpClientKey       = KeyBuilder.build(okHttpClientDef.getPrimaryType(), null, rootQualifier);
        SingleInstanceFactory definitionFactory2    = new SingleInstanceFactory<>(okHttpClientDef);
        module.saveMapping(okHttpClientKey, definitionFactory2);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(definitionFactory2);
        }
        // Returns Unit, the Kotlin no-value result that the Function1 contract expects.
        return Unit.INSTANCE;
    }

    public NetworkModuleDefinitions() {
        super(1);
    }
}
