// Stand-in for the ads SDK's exception reporter under its R8 name ab.w30 (Google Mobile Ads internals, not served here): the
// reporter for a context (b) or for a context and version info (d); c logs the exception under its
// tag.
package ab;

import android.content.Context;
import android.util.Log;

public class w30 {
    public static w30 b(Context context) {
        return new w30();
    }

    public static w30 d(Object context, Object versionInfo) {
        return new w30();
    }

    public void c(Throwable error, String tag) {
        Log.w("Ads", tag, error);
    }
}
