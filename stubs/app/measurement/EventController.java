// Stand-in for the measurement SDK's screen-view recorder (ScreenService), under the name the copied code uses.
package app.measurement;

import android.os.Bundle;
import android.util.Log;

public class EventController {
    public final Object service;
    public ScreenInfo currentScreen;
    public ScreenInfo previousScreen;

    public EventController(Object service) {
        this.service = service;
    }

    public void recordScreenView(ScreenInfo previous, ScreenInfo current, long timestampMillis, boolean logEvent, Bundle params) {
        this.previousScreen = previous;
        this.currentScreen = current;
        if (logEvent) {
            Log.i("FA", "screen_view at " + timestampMillis + " screen=" + (current != null ? current.screenName : null) + " params=" + params);
        }
    }
}
