/*
 * Handles the choice made in the download popup. The pro option opens the premium plan screen; the
 * free option plays an ad and passes fragment-bound actions that later fetch the edited bitmap and
 * save it. A remote config flag chooses between a rewarded ad and an interstitial ad.
 */
package app.removebg.editor;

import java.util.Objects;

import app.billing.subscription.RemoteConfigRepository;
import app.ui.SimpleDownloadImageFragment.DownloadImageListener;
import ixvelio.app.remove.repository.AdsService;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class EditorAdsCallback implements DownloadImageListener {
    public final RemoveBackgroundMainEditorFragment fragment;

    public EditorAdsCallback(RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment) {
        this.fragment = removeBackgroundMainEditorFragment;
    }

    @Override // app.ui.SimpleDownloadImageFragment.DownloadImageListener
    public final void onProSelected() {
        // The string sent with the intent records where the premium screen was opened from; the
        // result comes back through the fragment's launcher.
        this.fragment.getLauncher().launch(PremiumPlanActivity.createIntent(this.fragment.requireContext(), "select_remove_bg_download_popup"), null);
    }

    @Override // app.ui.SimpleDownloadImageFragment.DownloadImageListener
    public final void onFreeSelected() {
        int companion = RemoveBackgroundMainEditorFragment.INSTANCE;
        RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = this.fragment;
        Objects.requireNonNull(removeBackgroundMainEditorFragment);
        // When the flag is false, an interstitial runs and ShowLoadingAction saves the image
        // afterwards; when it is true, the rewarded ad gets three fragment-bound actions instead.
        if (!RemoteConfigRepository.INSTANCE.getRemoveBgConfig().getShouldShowRewardAdsWhenSavingImage()) {
            AdsService.INSTANCE.showInterstitialAd(removeBackgroundMainEditorFragment.requireActivity(), AdsService.AdsPosition.ON_SAVE, new ShowLoadingAction(removeBackgroundMainEditorFragment));
        } else {
            AdsService.showRewardedAd$default(AdsService.INSTANCE, removeBackgroundMainEditorFragment.requireActivity(), AdsService.AdsPosition.ON_SAVE, new HideLoadingAction(removeBackgroundMainEditorFragment), new WatchAdsToastAction(removeBackgroundMainEditorFragment), new SaveAdLambda(removeBackgroundMainEditorFragment), false, 32);
        }
    }
}
