package app.crop;

import android.app.Dialog;
import android.graphics.Rect;

import app.ui.UiAction;
import app.ui.UiEvent;

import java.util.Objects;

import ixvelio.app.remove.screen.removebg.crop.CropImageFragment;

// Dismisses the dialog, then runs the crop action carried by the event.
public final class CropDialogAction extends kotlin.jvm.internal.Lambda implements bj.l_2 {

    public final CropImageFragment fragment;

    public final UiEvent event;

    public CropDialogAction(CropImageFragment fragment, UiEvent event) {
        super(1);
        this.fragment = fragment;
        this.event = event;
    }

    @Override
    public Object b(Object obj) {
        // The dialog argument may be null; the action still runs without dismissing anything.
        Dialog dialog = (Dialog) obj;
        if (dialog != null) {
            dialog.dismiss();
        }
        CropImageFragment cropImageFragment = this.fragment;
        // Assumes the event is a WithAction; any other event type throws a ClassCastException.
        UiAction action = ((UiEvent.WithAction) this.event).action;
        int firstId = CropImageFragment.FIRST_ID;
        Objects.requireNonNull(cropImageFragment);
        // Only crop-bitmap actions start work; other actions are ignored after the dismiss.
        if (action instanceof CropViewModel.CropEvent.CropBitmapEvent) {
            CropViewModel viewModel = cropImageFragment.getViewModel();
            Rect rect = ((CropViewModel.CropEvent.CropBitmapEvent) action).rect;
            Objects.requireNonNull(viewModel);
            // Launches the crop coroutine on the view model's scope, so it is cancelled with the
            // view model.
            k7.g_2.l(a1.e_2.p(viewModel), null, 0, new CropBitmapCoroutine(rect, viewModel, null), 3, null);
        }
        // Returns the unit value expected by the callback type.
        return kotlin.Unit.INSTANCE;
    }
}
