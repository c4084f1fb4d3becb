// Stand-in for Tag Manager's logging helper, under the name the copied code uses.
package va;

import android.content.Context;
import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void logError(Context context, Throwable error) {
        Log.e("GoogleTagManager", "Error", error);
    }
}
