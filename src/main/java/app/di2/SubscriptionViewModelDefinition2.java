/*
 * Koin view model definition that assembles an AnimeStylePickerViewModel from four scope bindings,
 * ending with the anime repository, plus the value xe2.f returns for the scope.
 */
package app.di2;

import ab.xe2;
import anime.effects.ui.AnimeStylePickerViewModel;

public final class SubscriptionViewModelDefinition2 extends kotlin.jvm.internal.Lambda implements bj.p {
    public static final SubscriptionViewModelDefinition2 instance = new SubscriptionViewModelDefinition2();

    public SubscriptionViewModelDefinition2() {
        super(2);
    }

    @Override // bj.p
    public Object m(Object receiver, Object parameters) {
        org.koin.core.scope.Scope viewModel = (org.koin.core.scope.Scope) receiver;
        org.koin.core.parameter.ParametersHolder parametersHolder = (org.koin.core.parameter.ParametersHolder) parameters;
        z.e_2.g(viewModel, "$this$viewModel");
        z.e_2.g(parametersHolder, "it");
        // Argument order matches the NortaBexViewModel definition: image store, subscription
        // repository, xe2.f's value, API service, anime repository; each lookup uses no qualifier,
        // so only the unnamed binding of each type is used.
        return new AnimeStylePickerViewModel((app.billing.subscription.ImageStore) viewModel.get(cj.w_2.a(app.billing.subscription.ImageStore.class), null, null),
                (ixvelio.app.remove.repository.SubscriptionRepository) viewModel.get(cj.w_2.a(ixvelio.app.remove.repository.SubscriptionRepository.class), null, null),
                xe2.f(viewModel), (apiclient.ApiService) viewModel.get(cj.w_2.a(apiclient.ApiService.class), null, null),
                (app.billing.subscription.AnimeRepository) viewModel.get(cj.w_2.a(app.billing.subscription.AnimeRepository.class), null, null));
    }
}
