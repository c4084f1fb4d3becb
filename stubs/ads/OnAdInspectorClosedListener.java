// Stand-in for com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener (Google
// Mobile Ads internals, not served here; renamed ads.OnAdInspectorClosedListener by the copied
// code): told when the ad inspector closes, with the error if any.
package ads;

public interface OnAdInspectorClosedListener {
    void onAdInspectorClosed(AdErrorParcel error);
}
