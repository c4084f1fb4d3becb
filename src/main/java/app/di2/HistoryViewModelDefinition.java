/*
 * Builds an EditBackgroundViewModel for Koin, resolving image store, subscription repository, API
 * service and background-removal repository from the scope and passing xe2.f's value third.
 */
package app.di2;

import ab.xe2;
import app.photo.EditBackgroundViewModel;

public final class HistoryViewModelDefinition extends kotlin.jvm.internal.Lambda implements bj.p {
    public static final HistoryViewModelDefinition instance = new HistoryViewModelDefinition();

    /**
     * Arity 2 matches m's two arguments, the scope and the parameter holder.
     */
    public HistoryViewModelDefinition() {
        super(2);
    }

    @Override // bj.p
    public Object m(Object receiver, Object parameters) {
        org.koin.core.scope.Scope viewModel = (org.koin.core.scope.Scope) receiver;
        org.koin.core.parameter.ParametersHolder parametersHolder = (org.koin.core.parameter.ParametersHolder) parameters;
        z.e_2.g(viewModel, "$this$viewModel");
        z.e_2.g(parametersHolder, "it");
        // Positions must follow the constructor; if any of the four looked-up types has no
        // binding, Koin throws before the view model exists.
        return new EditBackgroundViewModel((app.billing.subscription.ImageStore) viewModel.get(cj.w_2.a(app.billing.subscription.ImageStore.class), null, null),
                (ixvelio.app.remove.repository.SubscriptionRepository) viewModel.get(cj.w_2.a(ixvelio.app.remove.repository.SubscriptionRepository.class), null, null),
                xe2.f(viewModel), (apiclient.ApiService) viewModel.get(cj.w_2.a(apiclient.ApiService.class), null, null),
                (app.billing.subscription.RemoveBackgroundRepository) viewModel.get(cj.w_2.a(app.billing.subscription.RemoveBackgroundRepository.class), null, null));
    }
}
