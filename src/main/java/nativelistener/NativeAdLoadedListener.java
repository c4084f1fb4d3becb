/*
 * Created for one ad position and given to the ad loader. Each delivered native ad is first stored
 * in the static AdsService field for that position and only then passed on, so the callback finds
 * the slot already filled.
 */
package nativelistener;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.repository.AdsService;

/**
 * Keeps a loaded native ad in the AdsService slot for its position (home, exit, anime style, and
 * the save slot for every other position), then hands it to the callback of the latest
 * loadNativeAd call.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdsService.AdsPosition position;

    public NativeAdLoadedListener(AdsService.AdsPosition position) {
        Intrinsics.checkNotNullParameter(position, "position");
        this.position = position;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        switch (this.position) {
            case HOME:
                AdsService.nativeAdHome = nativeAd;
                break;
            case CONFIRM_EXIT:
                AdsService.nativeAdExit = nativeAd;
                break;
            case ANIME_STYLE:
                AdsService.nativeAdAnime = nativeAd;
                break;
            default:
                AdsService.nativeAdSave = nativeAd;
                break;
        }
        // Read once into a local, so a reset to null between the check and the call cannot throw.
        // With no callback set, the ad is only stored.
        Function1<? super NativeAd, Unit> callback = AdsService.nativeAdCallback;
        if (callback != null) {
            callback.invoke(nativeAd);
        }
    }
}
