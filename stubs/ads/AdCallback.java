// Stand-in for the ad callback binder interface (Google Mobile Ads internals, not served here; renamed ads.AdCallback by the copied
// code): only named as a type by the copied ad binder interface.
package ads;

public interface AdCallback {
}
