// Stand-in for the video options parcel (Google Mobile Ads internals, not served here; renamed ads.VideoOptionsParcel by the copied
// code): only named as a type by the copied ad binder interface.
package ads;

public class VideoOptionsParcel {
}
