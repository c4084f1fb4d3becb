// Stand-in for com.google.firebase.messaging.FirebaseMessaging. The real one is served (the
// firebase-messaging AAR), but the one caller (ActionRunnable kind 1, which nothing creates) reads
// the app's R8 names, which the real class keeps private under their own (autoInit,
// startSyncIfNecessary()), and a token sync needs firebase-common 23, installations, datatransport,
// a sender id and Google Play services, none of them here. Only those members: the field g is the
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
        /**
         * Always true here; the SDK's isEnabled also honours a stored setEnabled choice and the
         * manifest auto-init meta-data.
         */
        private final boolean enabled = true;

        // isEnabled()
        public boolean b() {
            return enabled;
        }
    }
}
