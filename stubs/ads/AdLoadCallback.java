// Stand-in for the load callback binder interface (Google Mobile Ads internals, not served here; renamed ads.AdLoadCallback by the copied
// code): only named as a type by the copied ad binder interface.
package ads;

public interface AdLoadCallback {
}
