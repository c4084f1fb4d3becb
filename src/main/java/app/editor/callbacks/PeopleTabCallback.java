/*
 * Zero-argument callback that records a People tab click as an analytics event tagged with the
 * session id. It returns Unit without touching any editor state.
 */
package app.editor.callbacks;

import com.google.firebase.ktx.Firebase;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.google.firebase.analytics.ktx.AnalyticsKt;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

/**
 * A listener for the "People" tab click, which logs an analytics event.
 */
public final class PeopleTabCallback extends Lambda implements Function0 {
    public final RemoveObjectActivity activity;

    public PeopleTabCallback(RemoveObjectActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        String sessionId = this.activity.getSessionId();
        new Bundle();
        Bundle bundle = new Bundle();
        // When the activity has no session id yet, an empty string is logged in its place, so the
        // event still carries the session_id parameter.
        if (sessionId == null) {
            sessionId = "";
        }
        bundle.putString("session_id", sessionId);
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("EDITOR_CLICK_TAB_PEOPLE", bundle);
        return Unit.INSTANCE;
    }
}
