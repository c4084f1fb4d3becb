/*
 * Koin definition for EnhanceImageViewModel that ignores its parameters argument. Unlike the
 * RestyleViewModel and PremiumViewModel definitions, it also passes a Coil ImageLoader.
 */
package app.di2;

import android.content.Context;

import app.billing.subscription.ImageStore;
import app.remove.enhance.EnhanceImageViewModel;

import apiclient.ApiService;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import coil.ImageLoader;

import ixvelio.app.remove.repository.SubscriptionRepository;

/**
 * Builds a new EnhanceImageViewModel on each call, from five dependencies resolved by type in
 * argument order. Context and the Coil ImageLoader are both plain bean lookups.
 */
public final class SubscriptionStatusViewModelDefinition extends Lambda implements Function2 {
    /**
     * Shared stateless instance. ViewModelModuleDefinitions registers it as a Kind.Factory
     * definition, so every lookup calls invoke again.
     */
    public static final SubscriptionStatusViewModelDefinition INSTANCE = new SubscriptionStatusViewModelDefinition();

    @Override
    public Object invoke(Object obj, Object obj2) {
        // All five gets happen inline, from left to right, with no qualifier or parameters. Koin
        // throws on the first type that has no definition, so an ImageLoader bean must also be
        // registered for this to succeed.
        return new EnhanceImageViewModel(
                (ImageStore) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(ImageStore.class), null, null),
                (SubscriptionRepository) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null),
                (Context) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                (ApiService) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null),
                (ImageLoader) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(ImageLoader.class), null, null));
    }

    public SubscriptionStatusViewModelDefinition() {
        super(2);
    }
}
