package app.editor.callbacks;

import android.app.Dialog;

import premium.PremiumStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;

import feature.FeatureGate;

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

    /**
     * The dialog is left open when the user is not premium, so the user can come back to it from
     * the plan screen.
     */
    @Override
    public Object invoke(Object obj) {
        Dialog dialog = (Dialog) obj;
        Intrinsics.checkNotNullParameter(dialog, "it");

        // Blocks the calling thread, here the UI thread, until the premium check returns.
        if (((Boolean) BuildersKt.runBlocking$default(null, new PremiumStatus.PremiumCheckBlock(null), 1, null)).booleanValue()) {
            // Only premium users save in best quality; the dialog closes only on this path.
            RemoveObjectViewModel.saveImageWithQuality(this.activity.getViewModel(), Quality.BEST, false, 2);
            dialog.dismiss();
        } else if (!((Boolean) FeatureGate.isAllowed$default(null, null, 1, null)).booleanValue()) {
            this.activity.premiumLauncher.launch(PremiumPlanActivity.createIntent(this.activity, "select_tier_popup"), null);
        }
        return Unit.INSTANCE;
    }
}
