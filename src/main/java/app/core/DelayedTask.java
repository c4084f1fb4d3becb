package app.core;

import android.os.Handler;

import java.util.Objects;

import tasks.TaskRunnable;

/**
 * A class which schedules a task to run on a ui thread with a delay. Subclasses override {@link #execute} to
 * define what is run.
 */
public abstract class DelayedTask {
	public static volatile Handler handler;
	/** Contains the delayed runnable that will be executed on the main thread */
	public final Runnable task;
	public final Services context;
	public volatile long scheduledTime;

	public DelayedTask(Services context) {
		Objects.requireNonNull(context, "null reference");
		this.context = context;
		task = new TaskRunnable(this, 4);
	}

	/** Execute the desired operation */
	public abstract void execute();

	/** Check if the task is currently scheduled to execute */
	public final boolean isScheduled() {
		// A scheduled time of zero means not scheduled; cancel resets it to zero.
		return scheduledTime != 0;
	}

	/** Cancel the currently scheduled execution if it hasn't already run */
	public final void cancel() {
		scheduledTime = 0;
		getHandler().removeCallbacks(task);
	}

	/**
	 * Schedule the execution to occur after the given delay (in milliseconds)
	 */
	public final void schedule(long delay) {
		// Cancelling first ensures at most one pending post of this task exists.
		cancel();
		// A negative delay just cancels without rescheduling.
		if (delay >= 0) {
			scheduledTime = context.clock.currentTimeMillis();
			if (!getHandler().postDelayed(task, delay)) {
				context.getMonitor().logWarning("Failed to schedule delayed post. time", delay);
			}
		}
	}

	public final Handler getHandler() {
		// Double-checked lazy creation; the volatile field makes the published handler visible to
		// all threads.
		if (handler != null) {
			return handler;
		}

		synchronized (DelayedTask.class) {
			if (handler == null) {
				handler = new MainThreadHandler(context.applicationContext.getMainLooper());
			}
			return handler;
		}
	}
}
