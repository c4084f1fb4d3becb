/*
 * Zero-argument callback that saves the edited image to the gallery through the view model.
 * SaveDialogListener hands it to the rewarded ad as the first callback.
 */
package app.photo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment;

public final class ResetEditStateOnAdReward extends Lambda<Unit> implements Function0<Unit> {

    public final EditBackgroundFragment fragment;

    @Override
    public Unit invoke() {
        EditBackgroundViewModel viewModel = fragment.getViewModel();
        viewModel.saveImageToGallery();
        return Unit.INSTANCE;
    }

    public ResetEditStateOnAdReward(EditBackgroundFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
