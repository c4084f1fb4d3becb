/*
 * Koin definition that builds a new EnhanceImageProcessor from the ImageStore,
 * SubscriptionRepository and ApiService beans plus the Android Application.
 */
package app.di2;

import org.koin.android.ext.koin.ModuleExtKt;

import app.billing.subscription.ImageStore;

import apiclient.ApiService;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import ixvelio.app.remove.repository.SubscriptionRepository;

import app.ui.EnhanceImageProcessor;

public final class SubscriptionHistoryViewModelDefinition extends Lambda implements Function2 {
    public static final SubscriptionHistoryViewModelDefinition INSTANCE = new SubscriptionHistoryViewModelDefinition();

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Lookups pass no qualifier or parameters, so each one picks the single definition for its
        // class and throws when there is none.
        ImageStore localSource = (ImageStore) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(ImageStore.class), null, null);
        SubscriptionRepository subscriptionRepository = (SubscriptionRepository) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
        // androidApplication supplies the Application registered at Koin startup, whereas the
        // PremiumViewModel definition uses androidContext. It fails if no Android context was
        // registered.
        return new EnhanceImageProcessor(
                localSource,
                subscriptionRepository,
                ModuleExtKt.androidApplication((Scope) obj),
                (ApiService) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null));
    }

    public SubscriptionHistoryViewModelDefinition() {
        super(2);
    }
}
