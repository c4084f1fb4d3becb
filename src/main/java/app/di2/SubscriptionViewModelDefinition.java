/*
 * Koin definition that builds QuaroVikViewModel from the Android context and four beans.
 * ImageStore, SubscriptionRepository and AnimeRepository are AppModuleDefinition's singletons, and
 * ApiService comes from NetworkModuleDefinition. The parameters argument is ignored, so nothing
 * passed at injection reaches the view model.
 */
package app.di2;

import app.billing.subscription.AnimeRepository;
import app.billing.subscription.ImageStore;

import ext.KoinAndroidExt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import apiclient.ApiService;

import org.koin.core.scope.Scope;

import ixvelio.app.remove.repository.SubscriptionRepository;

import quarovik.QuaroVikViewModel;

public final class SubscriptionViewModelDefinition extends Lambda implements Function2 {
    public static final SubscriptionViewModelDefinition INSTANCE = new SubscriptionViewModelDefinition();

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope viewModel = (Scope) receiver;
        // The constructor order is fixed: image store, subscription repository, context, API
        // service, anime repository.
        return new QuaroVikViewModel((ImageStore) viewModel.get(Reflection.getOrCreateKotlinClass(ImageStore.class), null, null),
                (SubscriptionRepository) viewModel.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null), KoinAndroidExt.requireContext(viewModel),
                (ApiService) viewModel.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null), (AnimeRepository) viewModel.get(Reflection.getOrCreateKotlinClass(AnimeRepository.class), null, null));
    }

    public SubscriptionViewModelDefinition() {
        super(2);
    }
}
