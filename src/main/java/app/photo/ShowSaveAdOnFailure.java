/*
 * Fallback callback that shows an interstitial ad at the ON_SAVE position. Through
 * ResetEditStateOnAdClosed, it then saves the image to the gallery. SaveDialogListener passes it
 * as the rewarded ad's last callback.
 */
package app.photo;

import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.remove.repository.AdsService;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment;

public final class ShowSaveAdOnFailure extends Lambda<Unit> implements Function0<Unit> {

    public final EditBackgroundFragment fragment;

    @Override
    public Unit invoke() {
        AdsService adsService = AdsService.INSTANCE;
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // this runs.
        FragmentActivity activity = fragment.requireActivity();
        AdsService.AdsPosition position = AdsService.AdsPosition.ON_SAVE;

        ResetEditStateOnAdClosed value = new ResetEditStateOnAdClosed(fragment);
        adsService.showInterstitialAd(activity, position, value);
        return Unit.INSTANCE;
    }

    public ShowSaveAdOnFailure(EditBackgroundFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
