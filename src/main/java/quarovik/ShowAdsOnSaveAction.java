/*
 * Callback that asks the shared AdsService for an interstitial ad at the on-save position. It
 * passes a ReloadQuaroVikAction for the same activity, whose invoke restarts processAnime.
 */
package quarovik;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ixvelio.app.remove.repository.AdsService;
import ixvelio.app.remove.screen.anime.result.QuaroVikActivity;

public final class ShowAdsOnSaveAction extends Lambda implements Function0 {
    public final QuaroVikActivity activity;

    public ShowAdsOnSaveAction(QuaroVikActivity quaroVikActivity) {
        super(0);
        this.activity = quaroVikActivity;
    }

    @Override
    public Object invoke() {
        AdsService adsService = AdsService.INSTANCE;
        QuaroVikActivity quaroVikActivity = this.activity;
        adsService.showInterstitialAd(quaroVikActivity, AdsService.AdsPosition.ON_SAVE, new ReloadQuaroVikAction(quaroVikActivity));
        return Unit.INSTANCE;
    }
}
