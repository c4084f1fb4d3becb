// Stand-in for the ads SDK's no-op ad manager used as a fallback (Google Mobile Ads internals, not
// served here; renamed ads.FallbackAdManager by the copied code): it loads nothing.
package ads;

public class FallbackAdManager {
    public FallbackAdManager() {
    }
}
