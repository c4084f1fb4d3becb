// Stand-in for the ad metadata listener binder interface (Google Mobile Ads internals, not served here; renamed ads.AdMetadataListener by the copied
// code): only named as a type by the copied ad binder interface.
package ads;

public interface AdMetadataListener {
}
