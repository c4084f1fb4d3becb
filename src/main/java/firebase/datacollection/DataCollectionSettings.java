package firebase.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import compat.DrawableLoader;
import events.DataCollectionCallback;

/**
 * Holds the Firebase data collection setting, read from SharedPreferences or from the app's
 * manifest metadata.
 */
public class DataCollectionSettings {
    public final Context context;
    public final SharedPreferences prefs;
    public final DataCollectionCallback callback;

    public boolean enabled;

    public DataCollectionSettings(Context context, String name, DataCollectionCallback callback) {
        // The stored context comes from DrawableLoader.ContextHolder.applicationOf, not the
        // caller's context directly, and later reads of preferences and package data use it.
        this.context = DrawableLoader.ContextHolder.applicationOf(context);
        // Each name gets its own preferences file with this prefix; mode 0 is MODE_PRIVATE.
        this.prefs = this.context.getSharedPreferences("com.google.firebase.common.prefs:" + name, 0);
        this.callback = callback;

        // The flag is read once here; later changes to the preferences or manifest are not picked
        // up by this field.
        enabled = isEnabledInternal();
    }

    /**
     * Determines whether or not the SDK has data collection enabled.
     *
     * <p>A value stored in SharedPreferences wins; otherwise the flag from the app's manifest
     * metadata is used. If neither holds the flag, data collection is enabled.
     */
    private boolean isEnabledInternal() {

        if (prefs.contains("firebase_data_collection_default_enabled")) {
            return prefs.getBoolean("firebase_data_collection_default_enabled", true);
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            // A null PackageManager skips the manifest lookup and ends in the enabled default.
            if (packageManager != null) {
                ApplicationInfo applicationInfo =
                        packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null
                        && applicationInfo.metaData != null
                        && applicationInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
                    return applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name counts as enabled, the same as when no flag is found.
            return true;
        }
        // Neither the prefs nor the manifest metadata set the flag.
        return true;
    }
}
