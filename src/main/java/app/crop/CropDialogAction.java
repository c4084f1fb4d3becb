/*
 * Callback run with the dialog that was shown for a failed crop. It closes the dialog and reads
 * the error detail out of the stored event. When that detail is a crop request, it passes the
 * request's rectangle back to the fragment's view model through onApply, so the same crop is tried
 * again.
 */
package app.crop;

import android.app.Dialog;
import android.graphics.Rect;

import state.ErrorDetail;
import state.ResultEvent;

import java.util.Objects;

import ixvelio.app.remove.screen.removebg.crop.CropImageFragment;

// Dismisses the dialog, then runs the crop action carried by the event.
public final class CropDialogAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Dialog, kotlin.Unit> {

    public final CropImageFragment fragment;

    public final ResultEvent event;

    public CropDialogAction(CropImageFragment fragment, ResultEvent event) {
        super(1);
        this.fragment = fragment;
        this.event = event;
    }

    @Override
    public kotlin.Unit invoke(Dialog obj) {
        Dialog dialog = (Dialog) obj;
        // A null dialog is allowed, and then there is nothing to close.
        if (dialog != null) {
            dialog.dismiss();
        }
        CropImageFragment cropImageFragment = this.fragment;
        // The event must be a ResultEvent.Error; any other ResultEvent type makes this cast throw
        // ClassCastException.
        ErrorDetail action = ((ResultEvent.Error) this.event).detail;
        int firstId = CropImageFragment.FIRST_ID;
        Objects.requireNonNull(cropImageFragment);
        // Other kinds of error detail only close the dialog and start no work.
        if (action instanceof CropViewModel.CropEvent.CropBitmapEvent) {
            CropViewModel viewModel = cropImageFragment.getViewModel();
            Rect rect = ((CropViewModel.CropEvent.CropBitmapEvent) action).rect;
            Objects.requireNonNull(viewModel);
            viewModel.onApply(rect);
        }
        return kotlin.Unit.INSTANCE;
    }
}
