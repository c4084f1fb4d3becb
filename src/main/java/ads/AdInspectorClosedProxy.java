/*
 * Client-side binder proxy that forwards an ad-inspector-closed event, together with its error
 * parcel, to the remote listener interface named in the constructor.
 */
package ads;

import ab.BaseProxy;
import ab.ParcelHelper;

import android.os.IBinder;
import android.os.Parcel;

public final class AdInspectorClosedProxy extends BaseProxy implements OnAdInspectorClosedListener {
	public AdInspectorClosedProxy(IBinder impl) {
		super(impl, "com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
	}

	@Override
	public final void onAdInspectorClosed(AdErrorParcel error) {
		Parcel parcelF = obtainData();
		ParcelHelper.writeParcelable(parcelF, error);
		// Transaction code 1 identifies this call to the remote side.
		send(1, parcelF);
	}
}
