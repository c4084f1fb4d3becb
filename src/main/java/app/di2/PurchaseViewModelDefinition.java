/*
 * Koin view model definition that constructs a NortaBexViewModel from the image store,
 * subscription repository, API service and anime repository bound in the scope, plus the value
 * xe2.f returns for it.
 */
package app.di2;

import ab.xe2;
import nortabex.NortaBexViewModel;

public final class PurchaseViewModelDefinition extends kotlin.jvm.internal.Lambda implements bj.p {
    public static final PurchaseViewModelDefinition instance = new PurchaseViewModelDefinition();

    public PurchaseViewModelDefinition() {
        super(2);
    }

    @Override // bj.p
    public Object m(Object receiver, Object parameters) {
        org.koin.core.scope.Scope viewModel = (org.koin.core.scope.Scope) receiver;
        org.koin.core.parameter.ParametersHolder parametersHolder = (org.koin.core.parameter.ParametersHolder) parameters;
        z.e_2.g(viewModel, "$this$viewModel");
        z.e_2.g(parametersHolder, "it");
        // The fifth argument is the anime repository rather than the background-removal repository
        // the editor view models take; a scope without that binding fails here.
        return new NortaBexViewModel((app.billing.subscription.ImageStore) viewModel.get(cj.w_2.a(app.billing.subscription.ImageStore.class), null, null),
                (ixvelio.app.remove.repository.SubscriptionRepository) viewModel.get(cj.w_2.a(ixvelio.app.remove.repository.SubscriptionRepository.class), null, null),
                xe2.f(viewModel), (apiclient.ApiService) viewModel.get(cj.w_2.a(apiclient.ApiService.class), null, null),
                (app.billing.subscription.AnimeRepository) viewModel.get(cj.w_2.a(app.billing.subscription.AnimeRepository.class), null, null));
    }
}
