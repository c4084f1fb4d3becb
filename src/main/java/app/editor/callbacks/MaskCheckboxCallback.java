/*
 * Two-argument callback that takes a mask id string and a boolean. It first logs a select or
 * deselect analytics event carrying the session id and the numeric mask id. It then reaches
 * through the activity binding and the pad view to the drawing view, flips that id's membership in
 * its selected collection, redraws, and asks the activity to refresh its selection UI.
 */
package app.editor.callbacks;

import common.DrawingViewBinding;
import com.google.firebase.ktx.Firebase;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.firebase.analytics.ktx.AnalyticsKt;

import java.util.Objects;

import ixvelio.app.remove.customview.SnapDrawingView;
import ixvelio.app.remove.customview.IxveLioPadView;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

import databinding.ActivityBinding;

/**
 * Logs a checkbox (de)selection of a mask and toggles it on the drawing view.
 */
public final class MaskCheckboxCallback extends Lambda implements Function2 {
    public final RemoveObjectActivity activity;

    public MaskCheckboxCallback(RemoveObjectActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        boolean booleanValue = ((Boolean) obj2).booleanValue();

        // The id must parse as an int below, so a non-numeric id makes Integer.parseInt throw
        // NumberFormatException before anything is logged or changed.
        Intrinsics.checkNotNullParameter(str, "maskId");
        if (booleanValue) {
            String sessionId = this.activity.getSessionId();
            int parseInt = Integer.parseInt(str);
            new Bundle();
            Bundle bundle = new Bundle();
            // A null session id is logged as an empty string, so the bundle always carries the
            // key.
            bundle.putString("session_id", sessionId == null ? "" : sessionId);
            bundle.putInt("mask_id", parseInt);
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("EDITOR_OBJECT_SELECT_CHECKBOX", bundle);
        } else {
            String sessionId2 = this.activity.getSessionId();
            int parseInt2 = Integer.parseInt(str);
            new Bundle();
            Bundle bundle2 = new Bundle();
            bundle2.putString("session_id", sessionId2 == null ? "" : sessionId2);
            bundle2.putInt("mask_id", parseInt2);
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("EDITOR_OBJECT_DESELECT_CHECKBOX", bundle2);
        }
        ActivityBinding activityBinding = this.activity.binding;
        // binding is a late-initialised activity property; reading it before it is set throws
        // instead of returning null.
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
        // Membership is toggled from the collection's current contents, not from the boolean,
        // which only chooses the event name. For example, an id already present is removed even
        // when the flag is true.
        if (snapDrawingView.maskSelectedIds.contains(str)) {
            snapDrawingView.maskSelectedIds.remove(str);
        } else {
            snapDrawingView.maskSelectedIds.add(str);
        }
        snapDrawingView.invalidate();
        this.activity.refreshSelectionUi();
        return Unit.INSTANCE;
    }
}
