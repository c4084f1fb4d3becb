package app.measurement;

import android.os.Bundle;

import measurementcore.FlagCache;

/**
 * Tracks how long the current screen has been shown and records user engagement ("_e") events.
 */
public final class EngagementTracker {
    public final DelayedRunnable timer;
    public long startTime;
    public long lastEventTime;
    public final ScreenTracker owner;

    public EngagementTracker(ScreenTracker owner) {
        this.owner = owner;
        // Both times start equal, so the first non-auto call measures from construction.
        this.startTime = this.lastEventTime = ((AnalyticsService) owner.service).clock.currentTimeMillis();
        this.timer = new EngagementListener(this, (AnalyticsService) owner.service);
    }

    /**
     * Records a user engagement event with how long the user was on the current screen.
     * @param force record even if the screen was shown for less than 1000 ms
     * @param isAuto when false, the time is measured from the last event and an "_e" event is logged
     * @param timeNow current time in ms
     * @return whether the engagement was recorded
     */
    public final boolean recordEngagement(boolean force, boolean isAuto, long timeNow) {
        final ScreenTracker tracker = this.owner;

        tracker.checkOnWorkerThread();
        tracker.checkInitialized();

        // The flag cache is refreshed before the flag is read.
        FlagCache.refresh();
        // With the check flag on, the elapsed time is saved only while the service is enabled;
        // with it off, it is always saved.
        if (((AnalyticsService)tracker.service).config.isFlagEnabled(null, MeasurementFlags.ENGAGEMENT_CHECK_ENABLED)) {

            if (((AnalyticsService)tracker.service).isEnabled()) {
                ((AnalyticsService)tracker.service).getPersistedState().lastEngagementElapsed.set(((AnalyticsService)tracker.service).clock.elapsedRealtime());
            }

        } else {
            ((AnalyticsService)tracker.service).getPersistedState().lastEngagementElapsed.set(((AnalyticsService)tracker.service).clock.elapsedRealtime());
        }



        // Example: startTime 5000 and timeNow 5800 give 800, which is under 1000 and skipped
        // unless force is set.
        long deltaTime = timeNow - this.startTime;
        if (!force && deltaTime < 1000L) {
            ((AnalyticsService)tracker.service).getLogger().verbose.logWithValue("Screen exposed for less than 1000 ms. Event not sent. time", deltaTime);
            return false;
        } else {
            // Non-auto calls report the time since the last logged event rather than since
            // startTime, and they move lastEventTime forward.
            if (!isAuto) {
                deltaTime = timeNow - this.lastEventTime;
                this.lastEventTime = timeNow;
            }

            ((AnalyticsService)tracker.service).getLogger().verbose.logWithValue("Recording user engagement, ms", deltaTime);

            Bundle bundle = new Bundle();

            // engagement time in ms
            bundle.putLong("_et", deltaTime);


            boolean analyticsCollectionEnabled = ((AnalyticsService)tracker.service).config.isAnalyticsCollectionEnabled();
            // adds the current screen parameters
            EventUtils.addScreenParams(((AnalyticsService)tracker.service).getScreenService().getCurrentScreen(!analyticsCollectionEnabled), bundle, true);

            if (!isAuto) {
                ((AnalyticsService)tracker.service).getEventLogger().logEvent("auto", "_e", bundle);
            }

            // startTime is reset on every recorded engagement, auto or not, so the next delta
            // starts here.
            this.startTime = timeNow;

            // The timer is cancelled before it is rescheduled, so only one pending run exists;
            // 3600000 ms is one hour.
            this.timer.cancel();

            // starts over
            this.timer.schedule(3600000L);
            return true;
        }
    }


}
