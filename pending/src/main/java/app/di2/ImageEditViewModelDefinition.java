package app.di2;

import ab.xe2;
import app.removebg.editor.RemoveBackgroundEditorViewModel;

/**
 * Builds the background remover editor view model from the image store, subscription repository,
 * scope value, API service and background repository.
 */
public final class ImageEditViewModelDefinition extends cj.j_2 implements bj.p {
    public static final ImageEditViewModelDefinition instance = new ImageEditViewModelDefinition();

    public ImageEditViewModelDefinition() {
        super(2);
    }

    @Override // bj.p
    public Object m(Object receiver, Object parameters) {
        kl.a_2 viewModel = (kl.a_2) receiver;
        hl.a_2 parametersHolder = (hl.a_2) parameters;
        z.e_2.g(viewModel, "$this$viewModel");
        z.e_2.g(parametersHolder, "it");
        // The background repository must be bound in a loaded module, or this lookup fails when
        // the view model is created.
        return new RemoveBackgroundEditorViewModel((app.billing.subscription.ImageStore) viewModel.a(cj.w_2.a(app.billing.subscription.ImageStore.class), null, null),
                (ixvelio.app.remove.repository.SubscriptionRepository) viewModel.a(cj.w_2.a(ixvelio.app.remove.repository.SubscriptionRepository.class), null, null),
                xe2.f(viewModel), (apiclient.ApiService) viewModel.a(cj.w_2.a(apiclient.ApiService.class), null, null),
                (app.billing.subscription.RemoveBackgroundRepository) viewModel.a(cj.w_2.a(app.billing.subscription.RemoveBackgroundRepository.class), null, null));
    }
}
