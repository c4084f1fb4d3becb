/*
 * Koin module body that fills a Module with bean definitions, in one of two modes chosen by the
 * constructor flag. INSTANCE fills the repository module: nine singletons under the root scope,
 * each built by a definition class of this package. Each of them resolves its own dependencies
 * only when it is first requested, not when it is registered. instance fills the networking module
 * through b: the cache directory, HTTP cache, interceptors, authenticator, OkHttpClient and coil
 * ImageLoader, all of kind Factory. Both paths return Unit, and AppModuleHolder builds its module
 * from INSTANCE.
 */
package app.di2;

import kotlin.collections.EmptyList;

import kotlin.Unit;

import app.billing.subscription.AnimeRepository;
import data.BillingRepository;
import app.billing.subscription.ImageStore;
import app.billing.subscription.RemoteConfigRepository;
import app.billing.subscription.RemoveBackgroundRepository;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;

import ext.DefinitionKeys;

import kotlin.jvm.functions.Function1;

import org.koin.core.instance.SingleInstanceFactory;

import json.JsonSerializer;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.module.Module;

import processing.ProcessingRepository;

import org.koin.core.qualifier.StringQualifier;

import org.koin.core.registry.ScopeRegistry;

import ixvelio.app.remove.repository.SubscriptionRepository;

import app.media.gallery.FileStreamCopier;
import images.ImageRepository;

import java.io.File;

/**
 * Kotlin Lambda of arity one, so Koin can call invoke with the Module being filled as the
 * receiver.
 */
public final class AppModuleDefinition extends Lambda implements Function1 {
    /**
     * Repository-mode instance, with networking false; AppModuleHolder passes it to
     * ModuleDsl.module.
     */
    public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();
    /**
     * Networking-mode instance, whose invoke forwards straight to b.
     */
    public static final AppModuleDefinition instance = new AppModuleDefinition(true);

    // True for `instance`: invoke registers the networking beans (b) instead of the repositories.
    private final boolean networking;

    // Registers each definition as a singleton of the root scope
    @Override
    public Object invoke(Object receiver) {
        // The flag is final and set once in the constructor, so a given instance always takes the
        // same branch.
        if (networking) {
            return b(receiver);
        }
        // The receiver must be a Koin Module; any other object fails this cast with
        // ClassCastException.
        Module module = (Module) receiver;
        LocalSourceDefinition imageStoreDefinition = LocalSourceDefinition.INSTANCE;
        // Values shared by all nine registrations: Singleton kind, the root scope qualifier as
        // scope, and no secondary types, so each bean can be found only by its primary class.
        Kind kind = Kind.Singleton;
        ScopeRegistry.Companion companion = ScopeRegistry.Companion;
        StringQualifier rootScopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        EmptyList emptyList = EmptyList.INSTANCE;
        // Every registration below repeats five steps. It describes the bean (scope, primary
        // class, null qualifier, creating lambda, kind, secondary types) and derives its index key
        // from the primary type, no qualifier and the scope. It wraps the bean in a
        // SingleInstanceFactory, so the lambda runs once and its result is reused. It stores that
        // factory under the key, and queues it as eager only for a createdAtStart module. Here the
        // bean is ImageStore, built by LocalSourceDefinition.
        BeanDefinition imageStoreBean = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(ImageStore.class), null, imageStoreDefinition, kind, emptyList);
        String imageStoreKey = DefinitionKeys.indexKey(imageStoreBean.getPrimaryType(), null, rootScopeQualifier);
        SingleInstanceFactory imageStoreFactory = new SingleInstanceFactory<>(imageStoreBean);
        module.saveMapping(imageStoreKey, imageStoreFactory);
        // Koin builds eager factories when it starts instead of on the first get; when
        // createdAtStart is false the singleton stays lazy.
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(imageStoreFactory);
        }
        // ProcessingRepository, built by ProcessingRepositoryDefinition.
        ProcessingRepositoryDefinition processingRepositoryDefinition = ProcessingRepositoryDefinition.INSTANCE;
        BeanDefinition processingRepositoryBean = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(ProcessingRepository.class), null, processingRepositoryDefinition, kind, emptyList);
        String processingRepositoryKey = DefinitionKeys.indexKey(processingRepositoryBean.getPrimaryType(), null, rootScopeQualifier);
        SingleInstanceFactory processingRepositoryFactory = new SingleInstanceFactory<>(processingRepositoryBean);
        module.saveMapping(processingRepositoryKey, processingRepositoryFactory);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(processingRepositoryFactory);
        }
        // JsonSerializer, built by ModuleDefinitionW.
        ModuleDefinitionW jsonSerializerDefinition = ModuleDefinitionW.INSTANCE;
        BeanDefinition jsonSerializerBean = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(JsonSerializer.class), null, jsonSerializerDefinition, kind, emptyList);
        String jsonSerializerKey = DefinitionKeys.indexKey(jsonSerializerBean.getPrimaryType(), null, rootScopeQualifier);
        SingleInstanceFactory jsonSerializerFactory = new SingleInstanceFactory<>(jsonSerializerBean);
        module.saveMapping(jsonSerializerKey, jsonSerializerFactory);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(jsonSerializerFactory);
        }
        // RemoteConfigRepository, built by SingletonDefinitionY; OkHttpClientDefinition reads its
        // timeouts from RemoteConfigRepository.instance directly, not through this registration.
        SingletonDefinitionY remoteConfigRepositoryDefinition = SingletonDefinitionY.INSTANCE;
        BeanDefinition remoteConfigRepositoryBean = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(RemoteConfigRepository.class), null, remoteConfigRepositoryDefinition, kind, emptyList);
        String remoteConfigRepositoryKey = DefinitionKeys.indexKey(remoteConfigRepositoryBean.getPrimaryType(), null, rootScopeQualifier);
        SingleInstanceFactory remoteConfigRepositoryFactory = new SingleInstanceFactory<>(remoteConfigRepositoryBean);
        module.saveMapping(remoteConfigRepositoryKey, remoteConfigRepositoryFactory);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(remoteConfigRepositoryFactory);
        }
        // SubscriptionRepository, built by SubscriptionRepositoryDefinition;
        // SubscriptionViewModelDefinition later resolves it for QuaroVikViewModel.
        SubscriptionRepositoryDefinition subscriptionRepositoryDefinition = SubscriptionRepositoryDefinition.INSTANCE;
        BeanDefinition subscriptionRepositoryBean = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, subscriptionRepositoryDefinition, kind, emptyList);
        String subscriptionRepositoryKey = DefinitionKeys.indexKey(subscriptionRepositoryBean.getPrimaryType(), null, rootScopeQualifier);
        SingleInstanceFactory subscriptionRepositoryFactory = new SingleInstanceFactory<>(subscriptionRepositoryBean);
        module.saveMapping(subscriptionRepositoryKey, subscriptionRepositoryFactory);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(subscriptionRepositoryFactory);
        }
        // BillingRepository, built by ApiRepositoryDefinition from the application alone.
        ApiRepositoryDefinition apiRepositoryDefinition = ApiRepositoryDefinition.INSTANCE;
        BeanDefinition billingRepositoryBean = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(BillingRepository.class), null, apiRepositoryDefinition, kind, emptyList);
        String billingRepositoryKey = DefinitionKeys.indexKey(billingRepositoryBean.getPrimaryType(), null, rootScopeQualifier);
        SingleInstanceFactory billingRepositoryFactory = new SingleInstanceFactory<>(billingRepositoryBean);
        module.saveMapping(billingRepositoryKey, billingRepositoryFactory);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(billingRepositoryFactory);
        }
        // ImageRepository, built by GalleryRepositoryDefinition from the application alone.
        GalleryRepositoryDefinition galleryRepositoryDefinition = GalleryRepositoryDefinition.INSTANCE;
        BeanDefinition galleryRepositoryBean = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(ImageRepository.class), null, galleryRepositoryDefinition, kind, emptyList);
        String galleryRepositoryKey = DefinitionKeys.indexKey(galleryRepositoryBean.getPrimaryType(), null, rootScopeQualifier);
        SingleInstanceFactory galleryRepositoryFactory = new SingleInstanceFactory<>(galleryRepositoryBean);
        module.saveMapping(galleryRepositoryKey, galleryRepositoryFactory);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(galleryRepositoryFactory);
        }
        // FileStreamCopier, built by PreferencesDefinition; the AnimeRepository registered next
        // depends on it.
        PreferencesDefinition preferencesDefinition = PreferencesDefinition.INSTANCE;
        BeanDefinition fileStreamCopierBean = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(FileStreamCopier.class), null, preferencesDefinition, kind, emptyList);
        String fileStreamCopierKey = DefinitionKeys.indexKey(fileStreamCopierBean.getPrimaryType(), null, rootScopeQualifier);
        SingleInstanceFactory fileStreamCopierFactory = new SingleInstanceFactory<>(fileStreamCopierBean);
        module.saveMapping(fileStreamCopierKey, fileStreamCopierFactory);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(fileStreamCopierFactory);
        }
        // AnimeRepository, built by RemoteDataSourceDefinition, which also needs ApiService.
        // ApiService is registered by NetworkModuleDefinition, not here, so both modules must be
        // loaded before the first get of AnimeRepository.
        RemoteDataSourceDefinition remoteDataSourceDefinition = RemoteDataSourceDefinition.INSTANCE;
        BeanDefinition animeRepositoryBean = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(AnimeRepository.class), null, remoteDataSourceDefinition, kind, emptyList);
        String animeRepositoryKey = DefinitionKeys.indexKey(animeRepositoryBean.getPrimaryType(), null, rootScopeQualifier);
        SingleInstanceFactory animeRepositoryFactory = new SingleInstanceFactory<>(animeRepositoryBean);
        module.saveMapping(animeRepositoryKey, animeRepositoryFactory);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(animeRepositoryFactory);
        }
        // RemoveBackgroundRepository, built by RepositoryDefinition, is the ninth and last
        // registration.
        RepositoryDefinition removeBackgroundRepositoryDefinition = RepositoryDefinition.INSTANCE;
        BeanDefinition removeBackgroundRepositoryBean = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(RemoveBackgroundRepository.class), null, removeBackgroundRepositoryDefinition, kind, emptyList);
        String removeBackgroundRepositoryKey = DefinitionKeys.indexKey(removeBackgroundRepositoryBean.getPrimaryType(), null, rootScopeQualifier);
        SingleInstanceFactory removeBackgroundRepositoryFactory = new SingleInstanceFactory<>(removeBackgroundRepositoryBean);
        module.saveMapping(removeBackgroundRepositoryKey, removeBackgroundRepositoryFactory);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(removeBackgroundRepositoryFactory);
        }
        // Function1 must return an object, so the module body ends with Kotlin's no-value result.
        return Unit.INSTANCE;
    }

    /**
     * The no-argument constructor gives the repository mode.
     */
    public AppModuleDefinition() {
        this(false);
    }

    public AppModuleDefinition(boolean networking) {
        // Arity 1 matches Function1, whose single argument is the module receiver.
        super(1);
        this.networking = networking;
    }

    // The networking beans of the application module (reached as `instance`): each a factory
    // under the root scope with no qualifier.
    public Object b(Object receiver) {
        // The same Module receiver cast as in invoke; any other object fails here.
        org.koin.core.module.Module module = (org.koin.core.module.Module) receiver;
        z.e_2.g(module, "$this$module");
        // Values shared by every networking bean: root scope, Factory kind and no secondary types,
        // with a null qualifier on each.
        org.koin.core.qualifier.StringQualifier scopeQualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
        HttpCacheDirDefinition httpCacheDirDefinition = HttpCacheDirDefinition.INSTANCE;
        org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Factory;
        kotlin.collections.EmptyList secondaryTypes = kotlin.collections.EmptyList.INSTANCE;
        // The File bean is the HTTP cache directory made by HttpCacheDirDefinition;
        // HttpCacheDefinition later resolves File from the scope to build the Cache.
        org.koin.core.definition.BeanDefinition cacheDirBean = new org.koin.core.definition.BeanDefinition(scopeQualifier, cj.w_2.a(File.class), null, httpCacheDirDefinition, kind, secondaryTypes);
        // Each bean goes to y4.DefinitionRegistry.declare with the module, a key from its primary
        // type, no qualifier and the root scope, and false; every bean below repeats this pair of
        // lines.
        y4.DefinitionRegistry.declare(cacheDirBean, module, ab.w_2.a(cacheDirBean.getPrimaryType(), null, scopeQualifier), false);
        // okhttp3.Cache, built by HttpCacheDefinition; OkHttpClientDefinition resolves it.
        org.koin.core.definition.BeanDefinition cacheBean = new org.koin.core.definition.BeanDefinition(scopeQualifier, cj.w_2.a(okhttp3.Cache.class), null, HttpCacheDefinition.INSTANCE, kind, secondaryTypes);
        y4.DefinitionRegistry.declare(cacheBean, module, ab.w_2.a(cacheBean.getPrimaryType(), null, scopeQualifier), false);
        // HttpLoggingInterceptor, built by LoggingInterceptorDefinition.
        org.koin.core.definition.BeanDefinition loggingInterceptorBean = new org.koin.core.definition.BeanDefinition(scopeQualifier, cj.w_2.a(okhttp3.logging.HttpLoggingInterceptor.class), null, LoggingInterceptorDefinition.INSTANCE, kind, secondaryTypes);
        y4.DefinitionRegistry.declare(loggingInterceptorBean, module, ab.w_2.a(loggingInterceptorBean.getPrimaryType(), null, scopeQualifier), false);
        // AccessTokenProvider, built by TokenRepositoryDefinition; AuthRepositoryDefinition
        // resolves it to build the AuthHeaderInterceptor registered next.
        org.koin.core.definition.BeanDefinition tokenProviderBean = new org.koin.core.definition.BeanDefinition(scopeQualifier, cj.w_2.a(apiclient.AccessTokenProvider.class), null, TokenRepositoryDefinition.INSTANCE, kind, secondaryTypes);
        y4.DefinitionRegistry.declare(tokenProviderBean, module, ab.w_2.a(tokenProviderBean.getPrimaryType(), null, scopeQualifier), false);
        // AuthHeaderInterceptor, built by AuthRepositoryDefinition.
        org.koin.core.definition.BeanDefinition authHeaderInterceptorBean = new org.koin.core.definition.BeanDefinition(scopeQualifier, cj.w_2.a(apiclient.AuthHeaderInterceptor.class), null, AuthRepositoryDefinition.INSTANCE, kind, secondaryTypes);
        y4.DefinitionRegistry.declare(authHeaderInterceptorBean, module, ab.w_2.a(authHeaderInterceptorBean.getPrimaryType(), null, scopeQualifier), false);
        // AuthorizationAuthenticator, built by TokenRepositoryFactory.instance.
        org.koin.core.definition.BeanDefinition authenticatorBean = new org.koin.core.definition.BeanDefinition(scopeQualifier, cj.w_2.a(apiclient.AuthorizationAuthenticator.class), null, TokenRepositoryFactory.instance, kind, secondaryTypes);
        y4.DefinitionRegistry.declare(authenticatorBean, module, ab.w_2.a(authenticatorBean.getPrimaryType(), null, scopeQualifier), false);
        // TimeoutInterceptor, built by ProfileRepositoryFactory.instance.
        org.koin.core.definition.BeanDefinition timeoutInterceptorBean = new org.koin.core.definition.BeanDefinition(scopeQualifier, cj.w_2.a(apiclient.TimeoutInterceptor.class), null, ProfileRepositoryFactory.instance, kind, secondaryTypes);
        y4.DefinitionRegistry.declare(timeoutInterceptorBean, module, ab.w_2.a(timeoutInterceptorBean.getPrimaryType(), null, scopeQualifier), false);
        // Registers ChuckerInterceptor, built by ApiServiceFactory.instance.
        org.koin.core.definition.BeanDefinition apiServiceBean = new org.koin.core.definition.BeanDefinition(scopeQualifier, cj.w_2.a(com.chuckerteam.chucker.api.ChuckerInterceptor.class), null, ApiServiceFactory.instance, kind, secondaryTypes);
        y4.DefinitionRegistry.declare(apiServiceBean, module, ab.w_2.a(apiServiceBean.getPrimaryType(), null, scopeQualifier), false);
        // Registers the plain okhttp3.Interceptor type, built by PreferencesFactory.instance;
        // OkHttpClientDefinition asks for Interceptor by exactly this type.
        org.koin.core.definition.BeanDefinition contextInterceptorBean = new org.koin.core.definition.BeanDefinition(scopeQualifier, cj.w_2.a(okhttp3.Interceptor.class), null, PreferencesFactory.instance, kind, secondaryTypes);
        y4.DefinitionRegistry.declare(contextInterceptorBean, module, ab.w_2.a(contextInterceptorBean.getPrimaryType(), null, scopeQualifier), false);
        // OkHttpClient, built by OkHttpClientDefinition, which resolves the cache, interceptor and
        // authenticator beans above.
        org.koin.core.definition.BeanDefinition okHttpClientBean = new org.koin.core.definition.BeanDefinition(scopeQualifier, cj.w_2.a(okhttp3.OkHttpClient.class), null, OkHttpClientDefinition.INSTANCE, kind, secondaryTypes);
        y4.DefinitionRegistry.declare(okHttpClientBean, module, ab.w_2.a(okHttpClientBean.getPrimaryType(), null, scopeQualifier), false);
        // coil ImageLoader, built by ClientBuilderDefinition.
        org.koin.core.definition.BeanDefinition clientBuilderBean = new org.koin.core.definition.BeanDefinition(scopeQualifier, cj.w_2.a(coil.ImageLoader.class), null, ClientBuilderDefinition.INSTANCE, kind, secondaryTypes);
        y4.DefinitionRegistry.declare(clientBuilderBean, module, ab.w_2.a(clientBuilderBean.getPrimaryType(), null, scopeQualifier), false);
        return kotlin.Unit.INSTANCE;
    }
}

