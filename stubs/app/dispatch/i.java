// Stand-in for com.google.android.gms.ads.BaseAdView under its R8 name app.dispatch.i (Google Mobile Ads internals, not served here):
// a view group whose ad loader, field y, loads an internal ad request (d).
package app.dispatch;

import android.content.Context;
import android.view.ViewGroup;

public abstract class i extends ViewGroup {
    /** The ad view's loader (zzea): d loads one internal ad request. */
    public static class Loader {
        public Object lastRequest;

        public void d(Object request) {
            lastRequest = request;
        }
    }

    public final Loader y = new Loader();

    public i(Context context) {
        super(context);
    }
}
