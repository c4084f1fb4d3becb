/*
 * Holds two screens, a timestamp and a flag from construction and, when run, hands them unchanged
 * to the controller's recordScreenView, so a screen view can be recorded later on whatever thread
 * executes this task.
 */
package app.measurement;

public final class DelayedEventTask implements Runnable {
    public final EventController owner;
    public final ScreenInfo firstScreen;
    public final ScreenInfo secondScreen;
    public final long timestampMillis;
    public final boolean flag;

    public DelayedEventTask(EventController owner, ScreenInfo firstScreen, ScreenInfo secondScreen, long timestampMillis, boolean flag) {
        this.owner = owner;
        this.firstScreen = firstScreen;
        this.secondScreen = secondScreen;
        this.timestampMillis = timestampMillis;
        this.flag = flag;
    }

    @Override
    public final void run() {
        EventController controller = this.owner;
        ScreenInfo first = this.firstScreen;
        ScreenInfo second = this.secondScreen;
        long timestamp = this.timestampMillis;
        // The final null means no prebuilt event parameters are supplied, unlike ScreenViewTask,
        // which passes a bundle built for a screen_view event.
        controller.recordScreenView(first, second, timestamp, flag, null);
    }
}
