// Stand-in for the ads SDK's ClientApi object factory (com.google.android.gms.ads.internal.client
// zzax, Google Mobile Ads internals, not served here; renamed ads.RemoteObjectFactory by the copied
// code): one object made three ways, a local fallback, through a client API, or through a remote
// creator. The three ways are the subclass's.
package ads;

public abstract class RemoteObjectFactory {
    public RemoteObjectFactory() {
    }

    /** The fallback object, used when no other way gives one. */
    public abstract Object createAdObject();

    /** The object made through the client API. */
    public abstract Object loadAd(AdManagerCreator creator);

    /** The object made through the remote creator. */
    public abstract Object fetchAd();
}
