/*
 * Writes one boolean into the named shared preferences file, using apply so the disk write happens
 * asynchronously.
 */
package app.base;

import ixvelio.app.remove.IxveLioApplication;

public final class PreferenceWriter {
    public static void savePreference(IxveLioApplication ixveLioApplication, String prefsName, int mode, String key, boolean value) {
        ixveLioApplication.getSharedPreferences(prefsName, mode).edit().putBoolean(key, value).apply();
    }
}
