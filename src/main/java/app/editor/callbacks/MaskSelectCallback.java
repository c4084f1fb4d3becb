/*
 * Handles one mask being selected or deselected. It logs a select or deselect mask event with the
 * session id and the numeric mask id. It then assigns the flag to every detected object whose
 * required mask id matches, mirrors it in the list adapter, recomputes the select-all button and
 * refreshes the activity's selection UI.
 */
package app.editor.callbacks;

import com.google.firebase.ktx.Firebase;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

import com.google.firebase.analytics.ktx.AnalyticsKt;

import ixvelio.app.remove.customview.AiDetectedObjectsView;
import ixvelio.app.remove.network.model.DetectObjectModel;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

import databinding.ActivityBinding;

/**
 * A listener for individual item selection in the detected objects list. It updates the
 * corresponding `DetectObjectModel` and syncs the selection state across the adapter, "select all"
 * button, and the activity's UI.
 */
public final class MaskSelectCallback extends Lambda implements Function2 {
    public final RemoveObjectActivity activity;

    public MaskSelectCallback(RemoveObjectActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        boolean booleanValue = ((Boolean) obj2).booleanValue();

        // Integer.parseInt below throws NumberFormatException for a non-numeric id, and that
        // happens before any selection state changes.
        Intrinsics.checkNotNullParameter(str, "masId");
        if (booleanValue) {
            String sessionId = this.activity.getSessionId();
            int parseInt = Integer.parseInt(str);
            new Bundle();
            Bundle bundle = new Bundle();
            // A missing session id is sent as an empty string.
            bundle.putString("session_id", sessionId == null ? "" : sessionId);
            bundle.putInt("mask_id", parseInt);
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("EDITOR_OBJECT_SELECT_MASK", bundle);
        } else {
            String sessionId2 = this.activity.getSessionId();
            int parseInt2 = Integer.parseInt(str);
            new Bundle();
            Bundle bundle2 = new Bundle();
            bundle2.putString("session_id", sessionId2 == null ? "" : sessionId2);
            bundle2.putInt("mask_id", parseInt2);
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("EDITOR_OBJECT_DESELECT_MASK", bundle2);
        }
        ActivityBinding activityBinding = this.activity.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AiDetectedObjectsView aiDetectedObjectsView = activityBinding.aiDetectedObjects;
        Objects.requireNonNull(aiDetectedObjectsView);
        // The flag is assigned rather than toggled, so repeating a call with the same value leaves
        // the models as they were. Several objects may share one mask id, and each matching one is
        // updated.
        for (DetectObjectModel detectObjectModel : aiDetectedObjectsView.objects) {
            if (Intrinsics.areEqual(detectObjectModel.getRequiredMaskId(), str)) {
                detectObjectModel.setSelected(booleanValue);
            }
        }
        // Select-all is recalculated only after both the models and the adapter hold the new
        // value.
        aiDetectedObjectsView.adapter.setMaskSelected(str, booleanValue);
        aiDetectedObjectsView.updateSelectAllButton();
        this.activity.refreshSelectionUi();
        return Unit.INSTANCE;
    }
}
