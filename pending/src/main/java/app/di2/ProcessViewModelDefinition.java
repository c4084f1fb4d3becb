package app.di2;

import ab.xe2;
import app.home.HomeViewModel;

/**
 * Builds the home view model; its constructor takes the subscription repository before the image
 * store.
 */
public final class ProcessViewModelDefinition extends cj.j_2 implements bj.p {
    public static final ProcessViewModelDefinition instance = new ProcessViewModelDefinition();

    public ProcessViewModelDefinition() {
        super(2);
    }

    @Override // bj.p
    public Object m(Object receiver, Object parameters) {
        kl.a_2 viewModel = (kl.a_2) receiver;
        hl.a_2 parametersHolder = (hl.a_2) parameters;
        z.e_2.g(viewModel, "$this$viewModel");
        z.e_2.g(parametersHolder, "it");
        // Order differs from the other view models: subscription repository first, then image
        // store.
        return new HomeViewModel((ixvelio.app.remove.repository.SubscriptionRepository) viewModel.a(cj.w_2.a(ixvelio.app.remove.repository.SubscriptionRepository.class), null, null),
                (app.billing.subscription.ImageStore) viewModel.a(cj.w_2.a(app.billing.subscription.ImageStore.class), null, null),
                xe2.f(viewModel), (apiclient.ApiService) viewModel.a(cj.w_2.a(apiclient.ApiService.class), null, null));
    }
}
