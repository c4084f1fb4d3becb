/*
 * Receives a container-load result over a binder transaction and hands it to the container's
 * executor, so that the result is applied there instead of on the binder thread.
 */
package app.core;

import android.os.Parcel;

public final class ContainerLoadCallbackStub extends BinderStub implements ContainerLoadListener {
	public final ContainerHolder container;

	public ContainerLoadCallbackStub(ContainerHolder container) {
		super("com.google.android.gms.tagmanager.internal.ITagManagerLoadContainerCallback");
		this.container = container;
	}

	@Override
	public final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
		// Only transaction code 1 is handled; returning false leaves any other code unhandled.
		if (code != 1) {
			return false;
		}

		ClassLoader classLoader = ParcelUtil.classLoader;
		// The parcel holds a success int (nonzero means true) followed by an error string, read in
		// that order.
		boolean success = in.readInt() != 0;
		String error = in.readString();
		ParcelUtil.enforceNoDataAvail(in);
		onContainerLoaded(success, error);

		return true;
	}

	@Override
	public final void onContainerLoaded(boolean success, String error) {
		this.container.executor.execute(new ContainerLoadResultTask(this, success, error));
	}
}
