/*
 * No-argument callback for the revert popup's cancel button; each call sends one analytics event
 * and returns Unit, since Function0 must return an object.
 */
package app.editor.callbacks;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Cancel on the revert popup: nothing is reverted; the cancel is logged with the session id.
 */
public final class OnCancelListener extends Lambda implements Function0 {
    public final RemoveObjectActivity activity;

    public OnCancelListener(RemoveObjectActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        String sessionId = this.activity.getSessionId();
        Bundle bundle = new Bundle();
        // A null session id is sent as an empty string, so the event always carries the session_id
        // key.
        bundle.putString("session_id", sessionId != null ? sessionId : "");
        FirebaseAnalytics.getInstance(this.activity).logEvent("POPUP_REVERT_CLICK_CANCEL", bundle);
        return Unit.INSTANCE;
    }
}
