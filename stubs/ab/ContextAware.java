// Stand-in for a context receiver of the ads SDK (Google Mobile Ads internals, not served here;
// renamed ab.ContextAware by the copied code): handed the application context.
package ab;

import android.content.Context;

public interface ContextAware {
    void onContext(Context context);
}
