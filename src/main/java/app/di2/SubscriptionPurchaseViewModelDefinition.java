/*
 * Koin definition that builds a new ImagePickerViewModel from five beans resolved by type:
 * ImageRepository, SubscriptionRepository, ImageStore, Context and ApiService.
 */
package app.di2;

import android.content.Context;

import images.ImageRepository;
import app.billing.subscription.ImageStore;

import apiclient.ApiService;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import ixvelio.app.remove.repository.SubscriptionRepository;

import ui.imagepicker.ImagePickerViewModel;

public final class SubscriptionPurchaseViewModelDefinition extends Lambda implements Function2 {
    public static final SubscriptionPurchaseViewModelDefinition INSTANCE = new SubscriptionPurchaseViewModelDefinition();

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Lookups run in this order, each with no qualifier or parameters; the first one without a
        // definition throws, and the remaining lookups are never attempted.
        ImageRepository subscriptionImageRepository = (ImageRepository) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(ImageRepository.class), null, null);
        SubscriptionRepository subscriptionRepository = (SubscriptionRepository) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
        ImageStore localSource = (ImageStore) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(ImageStore.class), null, null);
        // Context here is an ordinary bean lookup, not androidContext, so it depends on a
        // definition registered for the Context class.
        Context context = (Context) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        // Unlike the other view model definitions in this package, ImageStore is the third
        // argument here, after ImageRepository and SubscriptionRepository.
        return new ImagePickerViewModel(
                subscriptionImageRepository,
                subscriptionRepository,
                localSource,
                context,
                (ApiService) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null));
    }

    public SubscriptionPurchaseViewModelDefinition() {
        super(2);
    }
}
