// Stand-in for com.google.android.gms.ads.internal.client.IClientApi (Google Mobile Ads internals,
// not served here; renamed ads.AdManagerCreator by the copied code): only the ad-manager call the
// copied code makes.
package ads;

import ab.AdLoadOptions;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface AdManagerCreator {
    Object createAdManager(IObjectWrapper context, AdSizeParcel adSize, String adUnitId, AdLoadOptions options, int clientVersion);
}
