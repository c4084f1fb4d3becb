// Stand-in for the app event listener binder interface (Google Mobile Ads internals, not served here; renamed ads.AppEventListener by the copied
// code): only named as a type by the copied ad binder interface.
package ads;

public interface AppEventListener {
}
