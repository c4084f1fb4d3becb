/*
 * Koin definition that builds a new SettingsViewModel from the ImageStore, SubscriptionRepository
 * and ApiService beans and the Android Application, all resolved inline.
 */
package app.di2;

import org.koin.android.ext.koin.ModuleExtKt;

import app.billing.subscription.ImageStore;

import apiclient.ApiService;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import settings.SettingsViewModel;

import ixvelio.app.remove.repository.SubscriptionRepository;

public final class SubscriptionUsageViewModelDefinition extends Lambda implements Function2 {
    public static final SubscriptionUsageViewModelDefinition INSTANCE = new SubscriptionUsageViewModelDefinition();

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Arguments are evaluated from left to right, so the lookups happen in constructor order.
        // ViewModelModuleDefinitions registers this as a factory, so each SettingsViewModel
        // request yields a new instance.
        return new SettingsViewModel(
                (ImageStore) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(ImageStore.class), null, null),
                (SubscriptionRepository) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null),
                ModuleExtKt.androidApplication((Scope) obj),
                (ApiService) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null));
    }

    public SubscriptionUsageViewModelDefinition() {
        super(2);
    }
}
