// Stand-in for the ad request parcel (Google Mobile Ads internals, not served here; renamed ads.AdRequestParcel by the copied
// code): only named as a type by the copied ad binder interface.
package ads;

public class AdRequestParcel {
}
