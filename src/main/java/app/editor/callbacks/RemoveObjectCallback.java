/*
 * One-argument callback holding the activity; each call reads the pad's current selection and
 * strokes, then passes them with the exported bitmap to the view model's erase.
 */
package app.editor.callbacks;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

import databinding.ActivityBinding;

/**
 * Receives the mask the pad exports on the remove click and erases the selected objects and the
 * brushed area.
 */
public final class RemoveObjectCallback extends Lambda implements Function1 {
    public final RemoveObjectActivity activity;

    public RemoveObjectCallback(RemoveObjectActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * Called with the bitmap that the pad exports for removal.
     */
    @Override
    public Object invoke(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        RemoveObjectViewModel viewModel = this.activity.getViewModel();
        ActivityBinding activityBinding = this.activity.binding;
        // The activity sets up binding; a call before that throws rather than going on without a
        // pad.
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The selection is read when the export finishes. The brush mask is sent only when there
        // are strokes; otherwise only the selected objects are erased.
        List<String> ids = new ArrayList<>(activityBinding.ixveLioPad.getSelectedIds());
        List<String> types = activityBinding.ixveLioPad.getSelectedObjectTypes();
        // Two selected objects and no strokes, for example, give erase both ids and a null mask.
        boolean hasStrokes = !activityBinding.ixveLioPad.binding.drawingView.brushActions.isEmpty();
        viewModel.erase(ids, types, hasStrokes ? bitmap : null);
        return Unit.INSTANCE;
    }
}
