/*
 * Two-argument callback that takes a list of mask ids and a flag. When the flag is true it adds
 * all of them to the drawing view's selected ids; when false it removes them all. It then redraws
 * the view and has the activity refresh its object selection.
 */
package app.editor.callbacks;

import common.DrawingViewBinding;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.customview.SnapDrawingView;
import ixvelio.app.remove.customview.IxveLioPadView;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

import databinding.ActivityBinding;

/**
 * Adds or removes a list of mask ids on the drawing view.
 */
public final class MaskListCallback extends Lambda implements Function2 {
    public final RemoveObjectActivity activity;

    public MaskListCallback(RemoveObjectActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        boolean booleanValue = ((Boolean) obj2).booleanValue();

        Intrinsics.checkNotNullParameter(list, "ids");
        ActivityBinding activityBinding = this.activity.binding;
        // Throws if the activity or pad binding has not been initialised yet, so this must only
        // run after the layout is bound.
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        IxveLioPadView ixveLioPadView = activityBinding.ixveLioPad;
        Objects.requireNonNull(ixveLioPadView);
        DrawingViewBinding drawingViewBinding = ixveLioPadView.binding;
        if (drawingViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SnapDrawingView snapDrawingView = (SnapDrawingView) drawingViewBinding.drawingView;
        Objects.requireNonNull(snapDrawingView);
        // An empty list leaves the selection unchanged but still triggers the redraw and the
        // refresh below.
        if (booleanValue) {
            snapDrawingView.maskSelectedIds.addAll(list);
        } else {
            snapDrawingView.maskSelectedIds.removeAll(list);
        }
        snapDrawingView.invalidate();
        this.activity.refreshObjectSelection();
        return Unit.INSTANCE;
    }
}
