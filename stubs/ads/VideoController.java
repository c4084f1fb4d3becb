// Stand-in for the video controller binder interface (Google Mobile Ads internals, not served here; renamed ads.VideoController by the copied
// code): only named as a type by the copied ad binder interface.
package ads;

public interface VideoController {
}
