// Stands in for Google Mobile Ads (com.google.android.gms.ads.MobileAds), which no registry here
// serves: initialize completes at once and tells its listener, with the status of the adapters
// (none: this stand-in serves its own ads).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static boolean initialized;

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        if (!initialized) {
            initialized = true;
            Log.i("Ads", "Mobile Ads stand-in initialized");
        }
        if (listener != null) {
            listener.onInitializationComplete(new InitializationStatus() {
            });
        }
    }
}
