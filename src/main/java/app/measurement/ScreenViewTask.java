/*
 * Defers recording a screen view. When run, it removes screen_name and screen_class from the
 * bundle it was given, builds screen_view event parameters from the remaining entries, and records
 * the previous and current screens at the stored timestamp.
 */
package app.measurement;

import android.os.Bundle;

/**
 * Runnable that strips the screen parameters from the event bundle and records a screen view
 * on EventController.
 */
public final class ScreenViewTask implements Runnable {

    public final EventController owner;
    public final Bundle eventParams;
    public final ScreenInfo previousScreen;
    public final ScreenInfo currentScreen;
    public final long timestampMillis;

    public ScreenViewTask(EventController owner, Bundle eventParams, ScreenInfo previousScreen, ScreenInfo currentScreen, long timestampMillis) {
        this.owner = owner;
        this.eventParams = eventParams;
        this.previousScreen = previousScreen;
        this.currentScreen = currentScreen;
        this.timestampMillis = timestampMillis;
    }

    @Override
    public void run() {
        // The keys are removed from the caller's own bundle, not a copy, so the caller sees the
        // change.
        eventParams.remove("screen_name");
        eventParams.remove("screen_class");

        owner.recordScreenView(
                previousScreen,
                currentScreen,
                timestampMillis,
                true,
                ((AnalyticsService) owner.service).getUtils().buildEventParams(null, "screen_view", eventParams, null, false));
    }
}
