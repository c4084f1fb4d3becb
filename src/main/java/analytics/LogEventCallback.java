package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import callbacks.SnackbarCallback;

/**
 * Snackbar callback that logs one analytics event with its parameters.
 */
public final class LogEventCallback implements SnackbarCallback {
    public final String eventName;
    public final Bundle params;

    public LogEventCallback(String eventName, Bundle params) {
        this.eventName = eventName;
        this.params = params;
    }

    /**
     * Bit 2 of mask leaves params at its default, an empty bundle.
     */
    public LogEventCallback(String eventName, Bundle params, int mask) {
        this(eventName, (mask & 2) != 0 ? new Bundle() : params);
    }

    @Override
    public void onTriggered() {
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent(eventName, params);
    }
}
