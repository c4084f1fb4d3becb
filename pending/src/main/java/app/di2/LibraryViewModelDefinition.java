package app.di2;

import ab.xe2;
import app.base.BaseViewModel;

/**
 * Builds the base view model from four dependencies, without a repository argument.
 */
public final class LibraryViewModelDefinition extends cj.j_2 implements bj.p {
    public static final LibraryViewModelDefinition instance = new LibraryViewModelDefinition();

    public LibraryViewModelDefinition() {
        super(2);
    }

    @Override // bj.p
    public Object m(Object receiver, Object parameters) {
        kl.a_2 viewModel = (kl.a_2) receiver;
        hl.a_2 parametersHolder = (hl.a_2) parameters;
        z.e_2.g(viewModel, "$this$viewModel");
        z.e_2.g(parametersHolder, "it");
        return new BaseViewModel((app.billing.subscription.ImageStore) viewModel.a(cj.w_2.a(app.billing.subscription.ImageStore.class), null, null),
                (ixvelio.app.remove.repository.SubscriptionRepository) viewModel.a(cj.w_2.a(ixvelio.app.remove.repository.SubscriptionRepository.class), null, null),
                xe2.f(viewModel), (apiclient.ApiService) viewModel.a(cj.w_2.a(apiclient.ApiService.class), null, null));
    }
}
