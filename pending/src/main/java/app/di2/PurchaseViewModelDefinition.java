package app.di2;

import ab.xe2;
import nortabex.NortaBexViewModel;

/**
 * Builds the anime quality view model; its dependency list matches the style picker definition.
 */
public final class PurchaseViewModelDefinition extends cj.j_2 implements bj.p {
    public static final PurchaseViewModelDefinition instance = new PurchaseViewModelDefinition();

    public PurchaseViewModelDefinition() {
        super(2);
    }

    @Override // bj.p
    public Object m(Object receiver, Object parameters) {
        kl.a_2 viewModel = (kl.a_2) receiver;
        hl.a_2 parametersHolder = (hl.a_2) parameters;
        z.e_2.g(viewModel, "$this$viewModel");
        z.e_2.g(parametersHolder, "it");
        // Each lookup uses no qualifier and no parameters, so one unqualified binding per type is
        // required.
        return new NortaBexViewModel((app.billing.subscription.ImageStore) viewModel.a(cj.w_2.a(app.billing.subscription.ImageStore.class), null, null),
                (ixvelio.app.remove.repository.SubscriptionRepository) viewModel.a(cj.w_2.a(ixvelio.app.remove.repository.SubscriptionRepository.class), null, null),
                xe2.f(viewModel), (apiclient.ApiService) viewModel.a(cj.w_2.a(apiclient.ApiService.class), null, null),
                (app.billing.subscription.AnimeRepository) viewModel.a(cj.w_2.a(app.billing.subscription.AnimeRepository.class), null, null));
    }
}
