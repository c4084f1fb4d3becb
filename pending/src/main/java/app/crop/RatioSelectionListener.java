package app.crop;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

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
            // Fixed ratios log as "X:Y", e.g. 16 and 9 give "16:9".
            label = fixedRatio.aspectRatioX + ":" + fixedRatio.aspectRatioY;
        } else if (e_2.a(cropRatio, CropRatio.FreeRatio.INSTANCE)) {
            label = "free";
        } else {
            if (!e_2.a(cropRatio, CropRatio.OriginalRatio.INSTANCE)) {
                // Any ratio subtype not handled above throws rather than logging an unknown label.
                throw new kotlin.NoWhenBranchMatchedException();
            }
            label = "org";
        }
        Bundle bundle = ab.p61.a(new kotlin.Pair<>("ratio", label));
        // Lazily creates the shared analytics instance.
        if (nd.a_2.a == null) {
            synchronized (nd.a_2.b) {
                if (nd.a_2.a == null) {
                    hd.d_2 firebaseApp = hd.d_2.b();
                    firebaseApp.a();
                    nd.a_2.a = FirebaseAnalytics.getInstance(firebaseApp.a);
                }
            }
        }
        FirebaseAnalytics analytics = nd.a_2.a;
        // Asserts the instance is non-null before logging the click event.
        e_2.c(analytics);
        analytics.a.d(null, "REMOVEBG_RESULT_CROP_CLICK_RATIO", bundle, false, true, null);
    }
}
