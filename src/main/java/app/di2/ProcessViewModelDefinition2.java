/*
 * Koin definition that builds a new RestyleViewModel from four beans looked up by type in the
 * calling scope: ImageStore, SubscriptionRepository, Context and ApiService.
 */
package app.di2;

import android.content.Context;

import app.billing.subscription.ImageStore;
import app.ui.restyle.RestyleViewModel;

import apiclient.ApiService;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import ixvelio.app.remove.repository.SubscriptionRepository;

public final class ProcessViewModelDefinition2 extends Lambda implements Function2 {
    public static final ProcessViewModelDefinition2 INSTANCE = new ProcessViewModelDefinition2();

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Each get passes no qualifier and no parameters, so it resolves the single bean
        // registered for that class and throws if there is none. The parameters argument is
        // neither used nor null-checked here.
        ImageStore imageStore = (ImageStore) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(ImageStore.class), null, null);
        SubscriptionRepository subscriptionRepository = (SubscriptionRepository) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
        return new RestyleViewModel(
                imageStore,
                subscriptionRepository,
                (Context) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                (ApiService) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null));
    }

    public ProcessViewModelDefinition2() {
        super(2);
    }
}
