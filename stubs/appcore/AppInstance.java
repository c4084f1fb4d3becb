// Stand-in for com.google.firebase.FirebaseApp as the copied code names it (appcore.AppInstance,
// the ktx `Firebase.app`): the default app, handed on to the real FirebaseApp, and its context.
package appcore;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public final class AppInstance {
    public final FirebaseApp app;
    public final Context context;
    public final Context applicationContext;

    private AppInstance(FirebaseApp app) {
        this.app = app;
        this.context = app.getApplicationContext();
        this.applicationContext = this.context;
    }

    public static AppInstance getDefault() {
        return new AppInstance(FirebaseApp.getInstance());
    }

    /** FirebaseApp.checkNotDeleted: getApplicationContext already fails on a deleted app. */
    public void ensureActive() {
        app.getApplicationContext();
    }
}
