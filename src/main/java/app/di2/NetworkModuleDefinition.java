/*
 * Koin module body that registers a single bean, ApiService, as a lazily created singleton of the
 * root scope. It follows the same registration steps as AppModuleDefinition. The service comes
 * from RestServiceDefinition, which resolves a Retrofit bean that some loaded module must declare.
 * NetworkModuleHolder builds its module from INSTANCE, and RemoteDataSourceDefinition and
 * SubscriptionViewModelDefinition both resolve the ApiService.
 */
package app.di2;

import kotlin.collections.EmptyList;

import kotlin.Unit;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;

import ext.DefinitionKeys;

import kotlin.jvm.functions.Function1;

import org.koin.core.instance.SingleInstanceFactory;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.module.Module;

import apiclient.ApiService;

import org.koin.core.qualifier.StringQualifier;

import org.koin.core.registry.ScopeRegistry;

public final class NetworkModuleDefinition extends Lambda implements Function1 {
    public static final NetworkModuleDefinition INSTANCE = new NetworkModuleDefinition();

    // Registers the REST service as a singleton of the root scope
    @Override
    public Object invoke(Object receiver) {
        Module module = (Module) receiver;
        RestServiceDefinition restServiceDefinition = RestServiceDefinition.INSTANCE;
        Kind kind = Kind.Singleton;
        ScopeRegistry.Companion companion = ScopeRegistry.Companion;
        StringQualifier rootScopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        EmptyList emptyList = EmptyList.INSTANCE;
        // The primary type is ApiService, with a null qualifier and no secondary types, so a
        // lookup must ask for exactly ApiService.
        BeanDefinition restServiceBean = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(ApiService.class), null, restServiceDefinition, kind, emptyList);
        String restServiceKey = DefinitionKeys.indexKey(restServiceBean.getPrimaryType(), null, rootScopeQualifier);
        SingleInstanceFactory restServiceFactory = new SingleInstanceFactory<>(restServiceBean);
        module.saveMapping(restServiceKey, restServiceFactory);
        // The service is built at Koin start only in a createdAtStart module; otherwise the first
        // get creates it.
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(restServiceFactory);
        }
        return Unit.INSTANCE;
    }

    public NetworkModuleDefinition() {
        super(1);
    }
}
