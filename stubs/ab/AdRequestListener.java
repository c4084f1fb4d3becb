// Stand-in for the ad request listener binder interface (Google Mobile Ads internals, not served here; renamed ab.AdRequestListener by the copied
// code): only named as a type by the copied ad binder interface.
package ab;

public interface AdRequestListener {
}
