// Stand-in for the ad listener binder interface (Google Mobile Ads internals, not served here; renamed ads.AdListenerHandle by the copied
// code): only named as a type by the copied ad binder interface.
package ads;

public interface AdListenerHandle {
}
