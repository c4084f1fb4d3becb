/*
 * Creates the SplashScreenViewModel for Koin from three scope bindings, the image store,
 * subscription repository and API service, plus xe2.f's value for the scope.
 */
package app.di2;

import ab.xe2;
import app.remove.splash.SplashScreenViewModel;

public final class RemoveViewModelDefinition extends kotlin.jvm.internal.Lambda implements bj.p {
    public static final RemoveViewModelDefinition instance = new RemoveViewModelDefinition();

    public RemoveViewModelDefinition() {
        super(2);
    }

    @Override // bj.p
    public Object m(Object receiver, Object parameters) {
        org.koin.core.scope.Scope viewModel = (org.koin.core.scope.Scope) receiver;
        org.koin.core.parameter.ParametersHolder parametersHolder = (org.koin.core.parameter.ParametersHolder) parameters;
        z.e_2.g(viewModel, "$this$viewModel");
        z.e_2.g(parametersHolder, "it");
        // Arguments go in constructor order and are resolved left to right; the parameter holder
        // is not read, so nothing can be supplied per request.
        return new SplashScreenViewModel((app.billing.subscription.ImageStore) viewModel.get(cj.w_2.a(app.billing.subscription.ImageStore.class), null, null),
                (ixvelio.app.remove.repository.SubscriptionRepository) viewModel.get(cj.w_2.a(ixvelio.app.remove.repository.SubscriptionRepository.class), null, null),
                xe2.f(viewModel), (apiclient.ApiService) viewModel.get(cj.w_2.a(apiclient.ApiService.class), null, null));
    }
}
