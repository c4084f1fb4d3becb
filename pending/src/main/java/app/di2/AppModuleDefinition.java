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
import storage.GalleryRepository;

/**
 * Every bean here uses the root scope qualifier, no name qualifier and no secondary types, so each
 * key depends only on the class.
 */
public final class AppModuleDefinition extends Lambda implements Function1 {
    public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();

    // Registers each definition as a singleton of the root scope
    @Override
    public Object invoke(Object receiver) {
        Module module = (Module) receiver;
        ImageStoreDefinition imageStoreDefinition = ImageStoreDefinition.INSTANCE;
        Kind kind = Kind.Singleton;
        ScopeRegistry companion = ScopeRegistry.Companion;
        StringQualifier rootScopeQualifier = ScopeRegistry.rootScopeQualifier;
        EmptyList emptyList = EmptyList.INSTANCE;
        BeanDefinition imageStoreBean = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(ImageStore.class), null, imageStoreDefinition, kind, emptyList);
        // The index key joins the primary type, the null qualifier and the root scope; a second
        // binding of the same class would make the same key.
        String imageStoreKey = DefinitionKeys.indexKey(imageStoreBean.primaryType, null, rootScopeQualifier);
        SingleInstanceFactory imageStoreFactory = new SingleInstanceFactory<>(imageStoreBean);
        // False means an existing mapping under this key is not overridden, so a duplicate binding
        // is rejected instead of replacing the first.
        module.saveMapping(imageStoreKey, imageStoreFactory, false);
        // Only modules marked created-at-start queue the factory for eager creation; otherwise the
        // singleton is built on first lookup.
        if (module.createdAtStart) {
            module.eagerInstances.add(imageStoreFactory);
        }
        ProcessingRepositoryDefinition processingRepositoryDefinition = ProcessingRepositoryDefinition.INSTANCE;
        BeanDefinition processingRepositoryBean = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(ProcessingRepository.class), null, processingRepositoryDefinition, kind, emptyList);
        String processingRepositoryKey = DefinitionKeys.indexKey(processingRepositoryBean.primaryType, null, rootScopeQualifier);
        SingleInstanceFactory processingRepositoryFactory = new SingleInstanceFactory<>(processingRepositoryBean);
        module.saveMapping(processingRepositoryKey, processingRepositoryFactory, false);
        if (module.createdAtStart) {
            module.eagerInstances.add(processingRepositoryFactory);
        }
        JsonSerializerDefinition jsonSerializerDefinition = JsonSerializerDefinition.INSTANCE;
        BeanDefinition jsonSerializerBean = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(JsonSerializer.class), null, jsonSerializerDefinition, kind, emptyList);
        String jsonSerializerKey = DefinitionKeys.indexKey(jsonSerializerBean.primaryType, null, rootScopeQualifier);
        SingleInstanceFactory jsonSerializerFactory = new SingleInstanceFactory<>(jsonSerializerBean);
        module.saveMapping(jsonSerializerKey, jsonSerializerFactory, false);
        if (module.createdAtStart) {
            module.eagerInstances.add(jsonSerializerFactory);
        }
        RemoteConfigRepositoryDefinition remoteConfigRepositoryDefinition = RemoteConfigRepositoryDefinition.INSTANCE;
        BeanDefinition remoteConfigRepositoryBean = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(RemoteConfigRepository.class), null, remoteConfigRepositoryDefinition, kind, emptyList);
        String remoteConfigRepositoryKey = DefinitionKeys.indexKey(remoteConfigRepositoryBean.primaryType, null, rootScopeQualifier);
        SingleInstanceFactory remoteConfigRepositoryFactory = new SingleInstanceFactory<>(remoteConfigRepositoryBean);
        module.saveMapping(remoteConfigRepositoryKey, remoteConfigRepositoryFactory, false);
        if (module.createdAtStart) {
            module.eagerInstances.add(remoteConfigRepositoryFactory);
        }
        SubscriptionRepositoryDefinition subscriptionRepositoryDefinition = SubscriptionRepositoryDefinition.INSTANCE;
        BeanDefinition subscriptionRepositoryBean = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, subscriptionRepositoryDefinition, kind, emptyList);
        String subscriptionRepositoryKey = DefinitionKeys.indexKey(subscriptionRepositoryBean.primaryType, null, rootScopeQualifier);
        SingleInstanceFactory subscriptionRepositoryFactory = new SingleInstanceFactory<>(subscriptionRepositoryBean);
        module.saveMapping(subscriptionRepositoryKey, subscriptionRepositoryFactory, false);
        if (module.createdAtStart) {
            module.eagerInstances.add(subscriptionRepositoryFactory);
        }
        ApiRepositoryDefinition apiRepositoryDefinition = ApiRepositoryDefinition.INSTANCE;
        // The billing repository is built by ApiRepositoryDefinition, so names here do not match
        // the type they bind.
        BeanDefinition billingRepositoryBean = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(BillingRepository.class), null, apiRepositoryDefinition, kind, emptyList);
        String billingRepositoryKey = DefinitionKeys.indexKey(billingRepositoryBean.primaryType, null, rootScopeQualifier);
        SingleInstanceFactory billingRepositoryFactory = new SingleInstanceFactory<>(billingRepositoryBean);
        module.saveMapping(billingRepositoryKey, billingRepositoryFactory, false);
        if (module.createdAtStart) {
            module.eagerInstances.add(billingRepositoryFactory);
        }
        GalleryRepositoryDefinition galleryRepositoryDefinition = GalleryRepositoryDefinition.INSTANCE;
        BeanDefinition galleryRepositoryBean = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(GalleryRepository.class), null, galleryRepositoryDefinition, kind, emptyList);
        String galleryRepositoryKey = DefinitionKeys.indexKey(galleryRepositoryBean.primaryType, null, rootScopeQualifier);
        SingleInstanceFactory galleryRepositoryFactory = new SingleInstanceFactory<>(galleryRepositoryBean);
        module.saveMapping(galleryRepositoryKey, galleryRepositoryFactory, false);
        if (module.createdAtStart) {
            module.eagerInstances.add(galleryRepositoryFactory);
        }
        PreferencesDefinition preferencesDefinition = PreferencesDefinition.INSTANCE;
        // FileStreamCopier is built by PreferencesDefinition; the anime repository below resolves
        // it through this key.
        BeanDefinition fileStreamCopierBean = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(FileStreamCopier.class), null, preferencesDefinition, kind, emptyList);
        String fileStreamCopierKey = DefinitionKeys.indexKey(fileStreamCopierBean.primaryType, null, rootScopeQualifier);
        SingleInstanceFactory fileStreamCopierFactory = new SingleInstanceFactory<>(fileStreamCopierBean);
        module.saveMapping(fileStreamCopierKey, fileStreamCopierFactory, false);
        if (module.createdAtStart) {
            module.eagerInstances.add(fileStreamCopierFactory);
        }
        RemoteDataSourceDefinition remoteDataSourceDefinition = RemoteDataSourceDefinition.INSTANCE;
        // The anime repository needs the REST service from the network module and the file copier,
        // so both modules must be loaded before it is first resolved.
        BeanDefinition animeRepositoryBean = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(AnimeRepository.class), null, remoteDataSourceDefinition, kind, emptyList);
        String animeRepositoryKey = DefinitionKeys.indexKey(animeRepositoryBean.primaryType, null, rootScopeQualifier);
        SingleInstanceFactory animeRepositoryFactory = new SingleInstanceFactory<>(animeRepositoryBean);
        module.saveMapping(animeRepositoryKey, animeRepositoryFactory, false);
        if (module.createdAtStart) {
            module.eagerInstances.add(animeRepositoryFactory);
        }
        // Each block follows the same steps: make the bean, key it, wrap it in a single-instance
        // factory, save it, and queue it if eager.
        RemoveBackgroundRepositoryDefinition removeBackgroundRepositoryDefinition = RemoveBackgroundRepositoryDefinition.INSTANCE;
        BeanDefinition removeBackgroundRepositoryBean = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(RemoveBackgroundRepository.class), null, removeBackgroundRepositoryDefinition, kind, emptyList);
        String removeBackgroundRepositoryKey = DefinitionKeys.indexKey(removeBackgroundRepositoryBean.primaryType, null, rootScopeQualifier);
        SingleInstanceFactory removeBackgroundRepositoryFactory = new SingleInstanceFactory<>(removeBackgroundRepositoryBean);
        module.saveMapping(removeBackgroundRepositoryKey, removeBackgroundRepositoryFactory, false);
        if (module.createdAtStart) {
            module.eagerInstances.add(removeBackgroundRepositoryFactory);
        }
        return Unit.INSTANCE;
    }

    public AppModuleDefinition() {
        super(1);
    }
}
