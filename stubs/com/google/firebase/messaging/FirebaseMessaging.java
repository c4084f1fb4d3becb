// Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase Cloud Messaging is not
// served here), with only the members the code calls, under their R8 names: the field g is the
// auto-init setting (b() is isEnabled(), on by default as in the SDK) and g() is
// startSyncIfNecessary(), which has no messaging backend to register a token with here and only logs.
package com.google.firebase.messaging;

import android.util.Log;

public class FirebaseMessaging {
    public final AutoInit g = new AutoInit();

    // startSyncIfNecessary()
    public void g() {
        Log.i("FirebaseMessaging", "no messaging backend: token sync skipped");
    }

    public static final class AutoInit {
        private final boolean enabled = true;

        // isEnabled()
        public boolean b() {
            return enabled;
        }
    }
}
