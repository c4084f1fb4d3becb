// Stand-in for the ads SDK's ad event listener binder interface (IAdListener, Google Mobile Ads
// internals, not served here; renamed ads.AdEventListener by the copied code): told of one ad event.
package ads;

public interface AdEventListener {
    void onAdEvent(AdEventParcel event);
}
