/*
 * Koin view model definition creating a BaseViewModel from the image store, subscription
 * repository and API service bound in the scope, with xe2.f's value between the repository and the
 * service.
 */
package app.di2;

import ab.xe2;
import app.base.BaseViewModel;

public final class LibraryViewModelDefinition extends kotlin.jvm.internal.Lambda implements bj.p {
    public static final LibraryViewModelDefinition instance = new LibraryViewModelDefinition();

    public LibraryViewModelDefinition() {
        super(2);
    }

    @Override // bj.p
    public Object m(Object receiver, Object parameters) {
        org.koin.core.scope.Scope viewModel = (org.koin.core.scope.Scope) receiver;
        org.koin.core.parameter.ParametersHolder parametersHolder = (org.koin.core.parameter.ParametersHolder) parameters;
        z.e_2.g(viewModel, "$this$viewModel");
        z.e_2.g(parametersHolder, "it");
        // Unlike the editor view models, no background-removal repository is passed; each get
        // still throws if its type has no binding.
        return new BaseViewModel((app.billing.subscription.ImageStore) viewModel.get(cj.w_2.a(app.billing.subscription.ImageStore.class), null, null),
                (ixvelio.app.remove.repository.SubscriptionRepository) viewModel.get(cj.w_2.a(ixvelio.app.remove.repository.SubscriptionRepository.class), null, null),
                xe2.f(viewModel), (apiclient.ApiService) viewModel.get(cj.w_2.a(apiclient.ApiService.class), null, null));
    }
}
