// Stand-in for com.google.android.gms.ads.internal.client.zzq, the ad size parcel (Google Mobile
// Ads internals, not served here; renamed ads.AdSizeParcel by the copied code): a width and height.
package ads;

public class AdSizeParcel {
    public final int width;
    public final int height;

    public AdSizeParcel(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
