package app.di2;

import ab.xe2;
import anime.effects.ui.AnimeStylePickerViewModel;

/**
 * Builds the anime style picker view model from four container beans plus one value taken from the
 * scope.
 */
public final class SubscriptionViewModelDefinition2 extends cj.j_2 implements bj.p {
    public static final SubscriptionViewModelDefinition2 instance = new SubscriptionViewModelDefinition2();

    public SubscriptionViewModelDefinition2() {
        super(2);
    }

    @Override // bj.p
    public Object m(Object receiver, Object parameters) {
        kl.a_2 viewModel = (kl.a_2) receiver;
        hl.a_2 parametersHolder = (hl.a_2) parameters;
        z.e_2.g(viewModel, "$this$viewModel");
        z.e_2.g(parametersHolder, "it");
        // Argument order must match the constructor; the third argument comes from the scope
        // helper rather than the container lookup.
        return new AnimeStylePickerViewModel((app.billing.subscription.ImageStore) viewModel.a(cj.w_2.a(app.billing.subscription.ImageStore.class), null, null),
                (ixvelio.app.remove.repository.SubscriptionRepository) viewModel.a(cj.w_2.a(ixvelio.app.remove.repository.SubscriptionRepository.class), null, null),
                xe2.f(viewModel), (apiclient.ApiService) viewModel.a(cj.w_2.a(apiclient.ApiService.class), null, null),
                (app.billing.subscription.AnimeRepository) viewModel.a(cj.w_2.a(app.billing.subscription.AnimeRepository.class), null, null));
    }
}
