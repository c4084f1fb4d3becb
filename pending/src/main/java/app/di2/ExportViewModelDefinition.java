package app.di2;

import ab.xe2;
import app.remove.removebg.RemoveBackgroundViewModel;

/**
 * Builds the background removal view model with the same five dependencies as the editor view
 * model.
 */
public final class ExportViewModelDefinition extends cj.j_2 implements bj.p {
    public static final ExportViewModelDefinition instance = new ExportViewModelDefinition();

    public ExportViewModelDefinition() {
        super(2);
    }

    @Override // bj.p
    public Object m(Object receiver, Object parameters) {
        kl.a_2 viewModel = (kl.a_2) receiver;
        hl.a_2 parametersHolder = (hl.a_2) parameters;
        z.e_2.g(viewModel, "$this$viewModel");
        z.e_2.g(parametersHolder, "it");
        // Argument order follows the constructor: image store, subscription repository, scope
        // value, API service, background repository.
        return new RemoveBackgroundViewModel((app.billing.subscription.ImageStore) viewModel.a(cj.w_2.a(app.billing.subscription.ImageStore.class), null, null),
                (ixvelio.app.remove.repository.SubscriptionRepository) viewModel.a(cj.w_2.a(ixvelio.app.remove.repository.SubscriptionRepository.class), null, null),
                xe2.f(viewModel), (apiclient.ApiService) viewModel.a(cj.w_2.a(apiclient.ApiService.class), null, null),
                (app.billing.subscription.RemoveBackgroundRepository) viewModel.a(cj.w_2.a(app.billing.subscription.RemoveBackgroundRepository.class), null, null));
    }
}
