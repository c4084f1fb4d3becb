/*
 * Applies a load result on the container's executor. It moves the container out of loading state
 * 2, to 3 on success or 4 on failure, and then re-submits every task queued during the load.
 */
package app.core;

public final class ContainerLoadResultTask implements Runnable {
	public final ContainerLoadCallbackStub callback;
	public final boolean success;
	public final String error;

	public ContainerLoadResultTask(ContainerLoadCallbackStub callback, boolean success, String error) {
		this.callback = callback;
		this.success = success;
		this.error = error;
	}

	@Override
	public final void run() {
		ContainerHolder container = callback.container;
		// A result that arrives when the container is not in state 2 is ignored, and the queue is
		// not drained.
		if (container.state != 2) {
			return;
		}
		if (success) {
			container.state = 3;
		} else {
			container.state = 4;
			"Error loading container:".concat(String.valueOf(error));
		}
		// Run the tasks that were queued while the load was in progress.
		while (!callback.container.pendingTasks.isEmpty()) {
			callback.container.executor.execute((Runnable) callback.container.pendingTasks.remove());
		}
	}
}
