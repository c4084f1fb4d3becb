// Stand-in for the ads SDK's remote ad-manager creator (Google Mobile Ads internals, not served
// here; renamed ads.AdManagerFactory by the copied code): only the create call the copied code
// makes.
package ads;

import ab.AdLoadOptions;

import android.content.Context;

public interface AdManagerFactory {
    Object create(Context context, AdSizeParcel adSize, String adUnitId, AdLoadOptions options, int kind);
}
