/*
 * Supplies three ways of obtaining an interstitial ad manager for the same context, size, ad unit
 * and options. These are a local fallback object, a manager built through a remote creator, and
 * one built by the client factory's own factory. Which of them is used is decided outside this
 * class.
 */
package ads;

import ab.AdLoadOptions;

import android.content.Context;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class InterstitialLoader extends RemoteObjectFactory {
    public final AdClientFactory loaderFactory;
    public final String adUnitId;
    public final Context context;
    public final AdLoadOptions options;
    public final AdSizeParcel request;

    public InterstitialLoader(AdClientFactory loaderFactory, Context context, AdSizeParcel request, String adUnitId, AdLoadOptions options) {
        super();

        this.loaderFactory = loaderFactory;
        this.context = context;
        this.request = request;
        this.adUnitId = adUnitId;
        this.options = options;
    }

    @Override
    public final Object createAdObject() {
        // Reports that the interstitial fallback is in use before returning a FallbackAdManager.
        AdClientFactory.notifyFallback(context, "interstitial");
        return new FallbackAdManager();
    }

    @Override
    public final Object loadAd(AdManagerCreator creator) {
        // The context is wrapped in an ObjectWrapper so it can be handed to the creator. The
        // numeric argument is passed unchanged.
        return creator.createAdManager(ObjectWrapper.wrap(context), request, adUnitId, options, 221310000);
    }

    @Override
    public final Object fetchAd() {
        return ((AdManagerFactory) loaderFactory.factory).create(context, request, adUnitId, options, 2);
    }
}
