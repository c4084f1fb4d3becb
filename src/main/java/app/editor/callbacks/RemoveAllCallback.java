/*
 * Remove-all handler. It shows a loading popup, hands a RemoveResultCallback to the pad view's
 * bitmap export so the selected objects get erased from the exported image, and logs the
 * remove-all click.
 */
package app.editor.callbacks;

import com.google.firebase.ktx.Firebase;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.firebase.analytics.ktx.AnalyticsKt;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

import databinding.ActivityBinding;

/**
 * Shows the loading popup, exports the pad bitmap for removal and logs the click.
 */
public final class RemoveAllCallback extends Lambda implements Function0 {
    public final RemoveObjectActivity activity;

    public RemoveAllCallback(RemoveObjectActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        String string = this.activity.getString(R.string.popup_loading_remove_objects);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.popup_loading_remove_objects)");
        // The popup is shown before export begins, so it is already visible whenever the exported
        // bitmap reaches the callback.
        this.activity.showLoading(string);
        RemoveObjectActivity removeObjectActivity = this.activity;
        ActivityBinding activityBinding = removeObjectActivity.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The callback receives the exported bitmap. The event below is logged after the export is
        // requested, and it carries no session id.
        activityBinding.ixveLioPad.exportBitmap(new RemoveResultCallback(removeObjectActivity));
        Bundle bundle = new Bundle();
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("EDITOR_1TOUCH_CLICK_REMOVE_ALL", bundle);
        return Unit.INSTANCE;
    }
}
