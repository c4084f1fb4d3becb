// Stand-in for the ad event parcel (Google Mobile Ads internals, not served here; renamed ads.AdEventParcel by the copied
// code): only named as a type by the copied ad binder interface.
package ads;

public class AdEventParcel {
}
