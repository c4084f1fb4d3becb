/*
 * Koin definition that builds a new PremiumViewModel from the ImageStore and
 * SubscriptionRepository beans, the registered Android context and the ApiService bean.
 */
package app.di2;

import org.koin.android.ext.koin.ModuleExtKt;

import app.billing.subscription.ImageStore;

import apiclient.ApiService;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import premium.plan.PremiumViewModel;

import ixvelio.app.remove.repository.SubscriptionRepository;

public final class SubscriptionCheckoutViewModelDefinition extends Lambda implements Function2 {
    public static final SubscriptionCheckoutViewModelDefinition INSTANCE = new SubscriptionCheckoutViewModelDefinition();

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The two locals are resolved first, then the Android context and ApiService as arguments
        // from left to right, so a missing bean fails in that order.
        ImageStore imageStore = (ImageStore) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(ImageStore.class), null, null);
        SubscriptionRepository subscriptionRepository = (SubscriptionRepository) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
        // Unlike the RestyleViewModel definition, this one takes the Context from androidContext
        // rather than from a Context bean lookup.
        return new PremiumViewModel(
                imageStore,
                subscriptionRepository,
                ModuleExtKt.androidContext((Scope) obj),
                (ApiService) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null));
    }

    public SubscriptionCheckoutViewModelDefinition() {
        super(2);
    }
}
