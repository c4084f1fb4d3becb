// Stand-in for the full-screen content callback binder interface (Google Mobile Ads internals, not served here; renamed ads.FullScreenContentListener by the copied
// code): only named as a type by the copied ad binder interface.
package ads;

public interface FullScreenContentListener {
}
