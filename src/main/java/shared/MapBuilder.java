/*
 * Status bar styling for activities: sets the window's status bar colour and toggles the
 * light-status-bar flag.
 */
package shared;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;

/**
 * Status bar helpers for the screens.
 */
public final class MapBuilder {
    private MapBuilder() {
    }

    /**
     * Sets the status bar to the colour resource; with lightStatusBar the icons are drawn dark so
     * they stay readable on a light colour.
     */
    public static void setStatusBarColor(Activity activity, int colorRes, boolean lightStatusBar) {
        Window window = activity.getWindow();
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        View decorView = window.getDecorView();
        // The current flags are read and only the light-status-bar bit is changed, so other system
        // UI flags already set on the decor view are kept.
        int flags = decorView.getSystemUiVisibility();
        if (lightStatusBar) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
