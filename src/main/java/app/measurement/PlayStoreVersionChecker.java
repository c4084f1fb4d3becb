/*
 * Decides whether the installed Play Store is new enough for Install Referrer by comparing its
 * versionCode with a fixed minimum. Any failure to get the package info gives false and writes a
 * debug log.
 */
package app.measurement;

import wrappers.PackageManagerWrapper;
import wrappers.WrapperFactory;

public final class PlayStoreVersionChecker {
    public final AnalyticsService app;

    public PlayStoreVersionChecker(ServiceContainer context) {
        this.app = context.analytics;
    }

    public final boolean isPlayStoreCompatible() {
        try {
            // The wrapper is built from the analytics service's context, and a null wrapper means
            // the check cannot run.
            PackageManagerWrapper apkUtils = WrapperFactory.create(this.app.context);
            if (apkUtils == null) {
                this.app.getLogger().debugLog.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            // 128 requests the package's meta data
            return apkUtils.context.getPackageManager().getPackageInfo("com.android.vending", 128).versionCode >= 80837300;
        } catch (Exception e) {
            // Catches a missing Play Store package (NameNotFoundException) as well as any other
            // lookup error.
            this.app.getLogger().debugLog.logWithValue("Failed to retrieve Play Store version for Install Referrer", e);
            return false;
        }
    }
}
