// Stand-in for com.google.firebase.perf.logging.AndroidLogger (Firebase Performance is not served
// here), under the name of.Logger the copied code uses: writes debug lines to the Android log.
package of;

import android.util.Log;

public final class Logger {
    public void debug(String message) {
        // Always logs, unlike Firebase's AndroidLogger, which logs only while logcat output is
        // enabled.
        Log.d("FirebasePerformance", message);
    }
}
