/*
 * Receives the bitmap exported from the pad view. It passes that bitmap, together with a set built
 * from the pad's currently selected ids, to the view model's one-touch erase.
 */
package app.editor.callbacks;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

import databinding.ActivityBinding;

/**
 * Receives the exported bitmap and erases the selected objects from it.
 */
public final class RemoveResultCallback extends Lambda implements Function1 {
    public final RemoveObjectActivity activity;

    public RemoveResultCallback(RemoveObjectActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        RemoveObjectViewModel viewModel = this.activity.getViewModel();
        ActivityBinding activityBinding = this.activity.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The selected ids are read when the bitmap arrives, not when the export was requested.
        // Converting them to a set collapses duplicates.
        viewModel.eraseWithOneTouch(CollectionsKt.toSet(activityBinding.ixveLioPad.getSelectedIds()), bitmap);
        return Unit.INSTANCE;
    }
}
