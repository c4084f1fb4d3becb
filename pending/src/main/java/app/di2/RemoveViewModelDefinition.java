package app.di2;

import ab.xe2;
import app.remove.splash.SplashScreenViewModel;

/**
 * Builds the splash view model; unlike its siblings it takes no fifth repository argument.
 */
public final class RemoveViewModelDefinition extends cj.j_2 implements bj.p {
    public static final RemoveViewModelDefinition instance = new RemoveViewModelDefinition();

    public RemoveViewModelDefinition() {
        super(2);
    }

    @Override // bj.p
    public Object m(Object receiver, Object parameters) {
        kl.a_2 viewModel = (kl.a_2) receiver;
        hl.a_2 parametersHolder = (hl.a_2) parameters;
        z.e_2.g(viewModel, "$this$viewModel");
        z.e_2.g(parametersHolder, "it");
        // Only four arguments here, so adding a repository means changing this call and the
        // constructor together.
        return new SplashScreenViewModel((app.billing.subscription.ImageStore) viewModel.a(cj.w_2.a(app.billing.subscription.ImageStore.class), null, null),
                (ixvelio.app.remove.repository.SubscriptionRepository) viewModel.a(cj.w_2.a(ixvelio.app.remove.repository.SubscriptionRepository.class), null, null),
                xe2.f(viewModel), (apiclient.ApiService) viewModel.a(cj.w_2.a(apiclient.ApiService.class), null, null));
    }
}
