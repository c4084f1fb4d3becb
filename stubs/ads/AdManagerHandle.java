// Stand-in for the ad manager handle (Google Mobile Ads internals, not served here; renamed ads.AdManagerHandle by the copied
// code): only named as a type by the copied ad binder interface.
package ads;

public interface AdManagerHandle {
}
