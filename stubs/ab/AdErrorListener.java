// Stand-in for the ad error listener binder interface (Google Mobile Ads internals, not served here; renamed ab.AdErrorListener by the copied
// code): only named as a type by the copied ad binder interface.
package ab;

public interface AdErrorListener {
}
