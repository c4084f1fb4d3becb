/*
 * Does the same write as IntPreferenceWriter, but it is reached through the application object
 * rather than any Context.
 */
package prefs;

import ixvelio.app.remove.IxveLioApplication;

/**
 * Writes one int into the app's shared preferences.
 */
public final class Preferences {
    private Preferences() {
    }

    /**
     * apply() writes asynchronously, so a read right after this may not see the new value on disk.
     */
    public static void putInt(IxveLioApplication application, String prefsName, int mode, String key, int value) {
        // Any value already stored under key is replaced.
        application.getSharedPreferences(prefsName, mode).edit().putInt(key, value).apply();
    }
}
