// Stand-in for the native ad options parcel (Google Mobile Ads internals, not served here; renamed ab.NativeAdOptionsParcel by the copied
// code): only named as a type by the copied ad binder interface.
package ab;

public class NativeAdOptionsParcel {
}
