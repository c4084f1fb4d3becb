// Stand-in for the ad options parcel (Google Mobile Ads internals, not served here; renamed ab.AdOptionsParcel by the copied
// code): only named as a type by the copied ad binder interface.
package ab;

public class AdOptionsParcel {
}
