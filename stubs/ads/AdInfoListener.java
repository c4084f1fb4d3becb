// Stand-in for the ad info listener binder interface (Google Mobile Ads internals, not served here; renamed ads.AdInfoListener by the copied
// code): only named as a type by the copied ad binder interface.
package ads;

public interface AdInfoListener {
}
