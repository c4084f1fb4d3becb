/*
 * Koin view model definition that builds a CropViewModel from the image store, subscription
 * repository, API service and background-removal repository resolved in the scope, with xe2.f's
 * value third.
 */
package app.di2;

import ab.xe2;
import app.crop.CropViewModel;

public final class SettingsViewModelDefinition extends kotlin.jvm.internal.Lambda implements bj.p {
    public static final SettingsViewModelDefinition instance = new SettingsViewModelDefinition();

    public SettingsViewModelDefinition() {
        super(2);
    }

    @Override // bj.p
    public Object m(Object receiver, Object parameters) {
        org.koin.core.scope.Scope viewModel = (org.koin.core.scope.Scope) receiver;
        org.koin.core.parameter.ParametersHolder parametersHolder = (org.koin.core.parameter.ParametersHolder) parameters;
        z.e_2.g(viewModel, "$this$viewModel");
        z.e_2.g(parametersHolder, "it");
        // Same five arguments and order as the background-removal view models; if any of the four
        // looked-up types is unbound, Koin throws and no crop view model is created.
        return new CropViewModel((app.billing.subscription.ImageStore) viewModel.get(cj.w_2.a(app.billing.subscription.ImageStore.class), null, null),
                (ixvelio.app.remove.repository.SubscriptionRepository) viewModel.get(cj.w_2.a(ixvelio.app.remove.repository.SubscriptionRepository.class), null, null),
                xe2.f(viewModel), (apiclient.ApiService) viewModel.get(cj.w_2.a(apiclient.ApiService.class), null, null),
                (app.billing.subscription.RemoveBackgroundRepository) viewModel.get(cj.w_2.a(app.billing.subscription.RemoveBackgroundRepository.class), null, null));
    }
}
