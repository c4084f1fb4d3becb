/*
 * Dialog callback for the save-quality choice. Premium users get the large image saved to the
 * gallery at best quality and the dialog closed. Otherwise, unless the feature gate is enabled,
 * the premium plan screen is launched with its source tagged.
 */
package app.editor.callbacks;

import android.app.Dialog;
import android.content.Intent;

import premium.FeatureGateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;

import premium.FeatureGate;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

/**
 * Saves in best quality for premium users, otherwise opens the premium plan screen.
 */
public final class PremiumCheckDialogCallback extends Lambda implements Function1 {
    public final RemoveObjectActivity activity;

    public PremiumCheckDialogCallback(RemoveObjectActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        Dialog dialog = (Dialog) obj;
        Intrinsics.checkNotNullParameter(dialog, "it");

        if (FeatureGateKt.isPremium()) {
            this.activity.getViewModel().saveLargeImageToGallery(ImageQuality.BEST, false);
            dialog.dismiss();
        } else if (!FeatureGate.INSTANCE.isEnabled()) {
            this.activity.premiumLauncher.launch(new Intent(this.activity, PremiumPlanActivity.class).putExtra("source", "select_tier_popup"), null);
        }
        return Unit.INSTANCE;
    }
}
