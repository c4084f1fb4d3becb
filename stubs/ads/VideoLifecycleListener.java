// Stand-in for the video lifecycle binder interface (Google Mobile Ads internals, not served here; renamed ads.VideoLifecycleListener by the copied
// code): only named as a type by the copied ad binder interface.
package ads;

public interface VideoLifecycleListener {
}
