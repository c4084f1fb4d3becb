/*
 * Handles the two choices of the save dialog. The free choice shows an ad whose callbacks end in a
 * gallery save. The pro choice opens the premium plan screen.
 */
package app.photo;

import app.billing.subscription.RemoteConfigRepository;
import app.ui.SimpleDownloadImageFragment;
import ixvelio.app.remove.repository.AdsService;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment;

public final class SaveDialogListener implements SimpleDownloadImageFragment.DownloadImageListener {
    public final EditBackgroundFragment fragment;

    public SaveDialogListener(EditBackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFreeSelected() {
        // A remote config flag picks the ad type. When it is off, an interstitial runs with
        // ResetEditStateOnSave. When it is on, a rewarded ad gets ResetEditStateOnAdReward,
        // ShowWatchAdToast and ShowSaveAdOnFailure, and the last of these falls back to an
        // interstitial that also saves.
        if (!RemoteConfigRepository.INSTANCE.getRemoveBgConfig().getShouldShowRewardAdsWhenSavingImage()) {
            AdsService.INSTANCE.showInterstitialAd(fragment.requireActivity(), AdsService.AdsPosition.ON_SAVE,
                    new ResetEditStateOnSave(fragment));
        } else {
            AdsService.showRewardedAd$default(AdsService.INSTANCE, fragment.requireActivity(), AdsService.AdsPosition.ON_SAVE,
                    new ResetEditStateOnAdReward(fragment), new ShowWatchAdToast(fragment),
                    new ShowSaveAdOnFailure(fragment), false, 32);
        }
    }

    @Override
    public void onProSelected() {
        // This path saves nothing. It starts the premium screen through the fragment's
        // premiumLauncher with a fixed source string.
        fragment.premiumLauncher.launch(
                PremiumPlanActivity.createIntent(fragment.requireContext(), "select_remove_bg_download_popup"), null);
    }
}
