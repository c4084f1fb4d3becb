/*
 * Koin view model definition for HomeViewModel, resolving the subscription repository, image store
 * and API service from the scope and adding xe2.f's value.
 */
package app.di2;

import ab.xe2;
import app.home.HomeViewModel;

public final class ProcessViewModelDefinition extends kotlin.jvm.internal.Lambda implements bj.p {
    public static final ProcessViewModelDefinition instance = new ProcessViewModelDefinition();

    public ProcessViewModelDefinition() {
        super(2);
    }

    @Override // bj.p
    public Object m(Object receiver, Object parameters) {
        org.koin.core.scope.Scope viewModel = (org.koin.core.scope.Scope) receiver;
        org.koin.core.parameter.ParametersHolder parametersHolder = (org.koin.core.parameter.ParametersHolder) parameters;
        z.e_2.g(viewModel, "$this$viewModel");
        z.e_2.g(parametersHolder, "it");
        // Here the subscription repository comes before the image store, the reverse of the other
        // view model definitions, because the arguments must follow HomeViewModel's own
        // constructor order.
        return new HomeViewModel((ixvelio.app.remove.repository.SubscriptionRepository) viewModel.get(cj.w_2.a(ixvelio.app.remove.repository.SubscriptionRepository.class), null, null),
                (app.billing.subscription.ImageStore) viewModel.get(cj.w_2.a(app.billing.subscription.ImageStore.class), null, null),
                xe2.f(viewModel), (apiclient.ApiService) viewModel.get(cj.w_2.a(apiclient.ApiService.class), null, null));
    }
}
