/*
 * Declares the shared services a component can obtain: an event bus, a clock, the Android context,
 * a task scheduler and a logger.
 */
package app.measurement;

import android.content.Context;

import events.EventHub;
import timeutil.TimeSource;

public abstract interface ServiceProvider {
    public abstract EventHub getEventBus();
    public abstract TimeSource getClock();

    public abstract Context getContext();
    public abstract TaskScheduler getTaskExecutor();
    public abstract Logger2 getLogger();
}
