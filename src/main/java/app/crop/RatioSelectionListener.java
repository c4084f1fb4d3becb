/*
 * Handles the choice of an aspect ratio in the crop screen. It first applies the ratio to the
 * fragment, then logs a Firebase Analytics event whose ratio parameter is a short text label for
 * the choice.
 */
package app.crop;

import android.os.Bundle;


import ixvelio.app.remove.screen.removebg.crop.CropImageFragment;
import ixvelio.app.remove.screen.removebg.crop.RatioEpoxyController;

import z.e_2;

public final class RatioSelectionListener implements RatioEpoxyController.Callbacks {

    public final CropImageFragment fragment;

    public RatioSelectionListener(CropImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRatioSelected(CropRatio cropRatio) {
        String label;
        CropImageFragment cropImageFragment = this.fragment;
        int firstId = CropImageFragment.FIRST_ID;
        cropImageFragment.applyAspectRatio(cropRatio);
        if (cropRatio instanceof CropRatio.FixedRatio) {
            CropRatio.FixedRatio fixedRatio = (CropRatio.FixedRatio) cropRatio;
            // A fixed ratio is logged as X:Y; for example FixedRatio(16, 9) gives 16:9.
            label = fixedRatio.aspectRatioX + ":" + fixedRatio.aspectRatioY;
        } else if (e_2.a(cropRatio, CropRatio.FreeRatio.INSTANCE)) {
            label = "free";
        } else {
            if (!e_2.a(cropRatio, CropRatio.OriginalRatio.INSTANCE)) {
                // Free and original ratios are recognised only by comparing with their INSTANCE
                // objects, so a separately built FreeRatio or OriginalRatio ends up here and
                // throws.
                throw new kotlin.NoWhenBranchMatchedException();
            }
            label = "org";
        }
        // The label goes under the key ratio, in a one-entry bundle logged with the event name
        // below.
        Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("ratio", label));
        com.google.firebase.analytics.ktx.AnalyticsKt.getAnalytics(com.google.firebase.ktx.Firebase.INSTANCE)
                .logEvent("REMOVEBG_RESULT_CROP_CLICK_RATIO", bundle);
    }
}
