// Stand-in for the ad loader binder interface (Google Mobile Ads internals, not served here; renamed ads.AdLoaderListener by the copied
// code): only named as a type by the copied ad binder interface.
package ads;

public interface AdLoaderListener {
}
