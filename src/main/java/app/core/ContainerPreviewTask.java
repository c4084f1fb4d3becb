/*
 * Sets a preview URI on the container while holding its lock, and restarts loading when a reload
 * is pending and the preview service reset succeeds. If a load is in progress, the task parks
 * itself in the pending queue, and ContainerLoadResultTask runs it again once the result is
 * applied.
 */
package app.core;

import android.net.Uri;
import android.os.RemoteException;

public final class ContainerPreviewTask implements Runnable {
	public final ContainerHolder container;
	public final Uri uri;

	public ContainerPreviewTask(ContainerHolder container, Uri uri) {
		this.container = container;
		this.uri = uri;
	}

	@Override
	public final void run() {
		"Preview requested to uri ".concat(String.valueOf(uri));
		ContainerHolder container = this.container;
		synchronized (container.lock) {
			ContainerHolder container2 = this.container;
			// A load is in progress; the task is run again once it finishes.
			if (container2.state == 2) {
				container2.pendingTasks.add(this);
				return;
			}
			// Without a container id there is nothing to preview, so the task stops.
			String containerId = (String) container2.getContainerInfo(null).first;
			if (containerId == null) {
				return;
			}
			if (!this.container.previewManager.setPreviewUri(containerId, uri)) {
				String.valueOf(uri);
				return;
			}
			if (!this.container.pendingReload) {
				String.valueOf(uri);
				return;
			}
			String.valueOf(uri);
			PreviewService previewService = this.container.previewService;
			// The reload goes ahead only if the service is connected and reset() does not throw; a
			// RemoteException leaves pendingReload set.
			boolean connected = false;
			if (previewService.isConnected()) {
				try {
					previewService.remote.reset();
					connected = true;
				} catch (RemoteException e) {
					connected = false;
				}
			}

			if (!connected) {
				return;
			}

			this.container.pendingReload = false;
			container = this.container;
			// State 1 is set while the lock is still held; load(null) is then called after the
			// lock is released.
			container.state = 1;
		}
		container.load(null);
	}
}
