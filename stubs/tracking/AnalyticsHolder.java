// Stand-in for the firebase-analytics-ktx holder (com.google.firebase.analytics.ktx.AnalyticsKt,
// renamed tracking.AnalyticsHolder by the copied code): the cached FirebaseAnalytics instance and
// the lock its callers create it under.
package tracking;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsHolder {
    public static volatile FirebaseAnalytics analytics;
    public static final Object lock = new Object();
    /** The same cache under the name app.remove.click.ScreenClickListener reads (FirebaseAnalytics.getInstance is one instance either way). */
    public static volatile FirebaseAnalytics instance;

    private AnalyticsHolder() {
    }
}
