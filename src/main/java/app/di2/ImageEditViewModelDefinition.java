/*
 * Koin view model definition for the background-removal editor: each time m runs it resolves the
 * image store, subscription repository, API service and background-removal repository from the
 * scope and passes them, with xe2.f's value, to a new RemoveBackgroundEditorViewModel.
 */
package app.di2;

import ab.xe2;
import app.removebg.editor.RemoveBackgroundEditorViewModel;

public final class ImageEditViewModelDefinition extends kotlin.jvm.internal.Lambda implements bj.p {
    public static final ImageEditViewModelDefinition instance = new ImageEditViewModelDefinition();

    public ImageEditViewModelDefinition() {
        super(2);
    }

    @Override // bj.p
    public Object m(Object receiver, Object parameters) {
        org.koin.core.scope.Scope viewModel = (org.koin.core.scope.Scope) receiver;
        org.koin.core.parameter.ParametersHolder parametersHolder = (org.koin.core.parameter.ParametersHolder) parameters;
        z.e_2.g(viewModel, "$this$viewModel");
        z.e_2.g(parametersHolder, "it");
        // Java evaluates these arguments left to right, so if a later binding is missing Koin
        // throws after the earlier beans were already obtained, and no view model is returned.
        return new RemoveBackgroundEditorViewModel((app.billing.subscription.ImageStore) viewModel.get(cj.w_2.a(app.billing.subscription.ImageStore.class), null, null),
                (ixvelio.app.remove.repository.SubscriptionRepository) viewModel.get(cj.w_2.a(ixvelio.app.remove.repository.SubscriptionRepository.class), null, null),
                xe2.f(viewModel), (apiclient.ApiService) viewModel.get(cj.w_2.a(apiclient.ApiService.class), null, null),
                (app.billing.subscription.RemoveBackgroundRepository) viewModel.get(cj.w_2.a(app.billing.subscription.RemoveBackgroundRepository.class), null, null));
    }
}
