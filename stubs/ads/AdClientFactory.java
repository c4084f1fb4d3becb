// Stand-in for the ads SDK's client factory (com.google.android.gms.ads.internal.client.zzaw,
// Google Mobile Ads internals, not served here; renamed ads.AdClientFactory by the copied code): it
// keeps the remote creator it was given (field factory) and logs when a fallback object is used.
package ads;

import android.content.Context;
import android.util.Log;

public class AdClientFactory {
    public final Object factory;

    public AdClientFactory(Object factory) {
        this.factory = factory;
    }

    /** Notes that the local fallback was used for the given ad type. */
    public static void notifyFallback(Context context, String adType) {
        Log.i("Ads", "Using fallback for " + adType);
    }
}
