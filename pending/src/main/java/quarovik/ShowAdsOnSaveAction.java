package quarovik;

import functions.Action;

import lambdas.Lambda;

import lang.Unit;

import ixvelio.app.remove.repository.AdsService;
import ixvelio.app.remove.screen.anime.result.QuaroVikActivity;

public final class ShowAdsOnSaveAction extends Lambda implements Action {
    public final QuaroVikActivity activity;

    public ShowAdsOnSaveAction(QuaroVikActivity quaroVikActivity) {
        super(0);
        this.activity = quaroVikActivity;
    }

    @Override
    public Object invoke() {
        AdsService adsService = AdsService.INSTANCE;
        QuaroVikActivity quaroVikActivity = this.activity;
        // A reload action is handed to the interstitial shown on save, so the result view model
        // reloads through it.
        adsService.showInterstitialAd(quaroVikActivity, AdsService.AdsPosition.ON_SAVE, new ReloadQuaroVikAction(quaroVikActivity));
        return Unit.INSTANCE;
    }
}
