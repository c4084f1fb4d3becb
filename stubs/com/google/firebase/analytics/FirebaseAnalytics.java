// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase Analytics is not served
// here). Nothing is sent anywhere: each event with its parameters, and each user property, is
// written to the log (android.util.Log, tag "FirebaseAnalytics"), so a run can be read. Only the
// members the code calls: getInstance, logEvent, setUserProperty, and the measurement entry point
// that R8-inlined callers reach as `measurement.logEvent(...)` or `a.d(...)`.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public final class FirebaseAnalytics {
    static final String TAG = "FirebaseAnalytics";

    private static volatile FirebaseAnalytics instance;

    // The measurement client the SDK hands events to; `a` is its R8 name.
    public final Measurement measurement = new Measurement();
    public final Measurement a = measurement;

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        if (context == null) {
            throw new NullPointerException("context");
        }
        if (instance == null) {
            synchronized (FirebaseAnalytics.class) {
                if (instance == null) {
                    instance = new FirebaseAnalytics();
                }
            }
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        measurement.logEvent("app", name, params, false, true, null);
    }

    public void setUserProperty(String name, String value) {
        Log.i(TAG, "setUserProperty " + name + "=" + value);
    }

    /** The measurement client: logEvent(origin, name, params, ...) writes the event to the log. */
    public static final class Measurement {
        public void logEvent(String origin, String name, Bundle params, boolean logFromSdk,
                boolean checkInterceptor, Long timestampMillis) {
            Log.i(TAG, "logEvent " + name + " " + describe(params));
        }

        // R8 name of logEvent(String, String, Bundle, boolean, boolean, Long)
        public void d(String origin, String name, Bundle params, boolean logFromSdk,
                boolean checkInterceptor, Long timestampMillis) {
            logEvent(origin, name, params, logFromSdk, checkInterceptor, timestampMillis);
        }
    }

    static String describe(Bundle params) {
        Map<String, Object> sorted = new TreeMap<>();
        if (params != null) {
            for (String key : params.keySet()) {
                sorted.put(key, params.get(key));
            }
        }
        return sorted.toString();
    }
}
