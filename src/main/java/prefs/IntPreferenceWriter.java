/*
 * Opens the named preferences file in the given mode, stores the int under key, and commits with
 * apply.
 */
package prefs;

import android.content.Context;

/**
 * Writes one int into a SharedPreferences file.
 */
public final class IntPreferenceWriter {
    public static void savePreference(Context context, String prefsName, int mode, String key, int value) {
        context.getSharedPreferences(prefsName, mode).edit().putInt(key, value).apply();
    }
}
