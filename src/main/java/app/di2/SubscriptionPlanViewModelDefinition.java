/*
 * Koin definition that builds a new RemoveObjectViewModel from the ImageStore,
 * SubscriptionRepository and ApiService beans and the Android Application.
 */
package app.di2;

import org.koin.android.ext.koin.ModuleExtKt;

import app.billing.subscription.ImageStore;
import app.editor.callbacks.RemoveObjectViewModel;

import apiclient.ApiService;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import ixvelio.app.remove.repository.SubscriptionRepository;

public final class SubscriptionPlanViewModelDefinition extends Lambda implements Function2 {
    public static final SubscriptionPlanViewModelDefinition INSTANCE = new SubscriptionPlanViewModelDefinition();

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The dependencies and their order match SubscriptionHistoryViewModelDefinition, so a
        // change to the constructor's parameters has to be reflected in this argument list.
        ImageStore localSource = (ImageStore) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(ImageStore.class), null, null);
        SubscriptionRepository subscriptionRepository = (SubscriptionRepository) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
        // ApiService is resolved last, while the argument list is built, so a missing ApiService
        // shows up only after the two earlier lookups and the Application lookup succeed.
        return new RemoveObjectViewModel(
                localSource,
                subscriptionRepository,
                ModuleExtKt.androidApplication((Scope) obj),
                (ApiService) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null));
    }

    public SubscriptionPlanViewModelDefinition() {
        super(2);
    }
}
