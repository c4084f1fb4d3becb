// Stands in for Facebook Stetho (com.facebook.stetho.Stetho), which no registry here serves. Stetho
// only opens a Chrome DevTools debugging bridge; there is no DevTools client here, so
// initializeWithDefaults does nothing but log that the bridge is not served.
package com.facebook.stetho;

import android.content.Context;
import android.util.Log;

public final class Stetho {
    private Stetho() {
    }

    public static void initializeWithDefaults(Context context) {
        Log.i("Stetho", "Stetho stand-in: no DevTools bridge");
    }
}
