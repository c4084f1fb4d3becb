/*
 * Saves the edited image to the gallery through the view model. SaveDialogListener passes it to
 * the interstitial ad used when rewarded ads are off.
 */
package app.photo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment;

public final class ResetEditStateOnSave extends Lambda<Unit> implements Function0<Unit> {

    public final EditBackgroundFragment fragment;

    @Override
    public Unit invoke() {
        EditBackgroundViewModel viewModel = fragment.getViewModel();
        viewModel.saveImageToGallery();
        return Unit.INSTANCE;
    }

    public ResetEditStateOnSave(EditBackgroundFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
