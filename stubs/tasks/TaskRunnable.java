// Stand-in for the R8-merged Runnable (switch on an int case) that app.core.DelayedTask builds as
// new TaskRunnable(this, 4). Case 4 is GA v4's delayed-task runnable (play-services-analytics-impl):
// it clears the task's scheduled time and runs execute() if the task was still scheduled.
package tasks;

import app.core.DelayedTask;

public final class TaskRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public TaskRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4 && target instanceof DelayedTask) {
            DelayedTask task = (DelayedTask) target;
            boolean wasScheduled = task.isScheduled();
            task.scheduledTime = 0;
            if (wasScheduled) {
                task.execute();
            }
        }
    }
}
