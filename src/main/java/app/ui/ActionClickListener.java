/*
 * One click handler serves three screens, choosing the action by the kind code given at
 * construction and casting the stored target to match. Kind 0 sets the rating dialog to five
 * stars, kind 1 runs the effect screen's back action, and any other value starts enhancement on
 * the enhance screen.
 */
package app.ui;

import android.view.View;

import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

import databinding.EnhanceActivityBinding;

import app.remove.enhance.EnhanceImageViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Any value other than 0 and 1 falls to the default, where a
     * target of another type fails at the cast with ClassCastException.
     */
    public final int kind;

    public final Object target;

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                {
                    RatingDialogFragment fragment = (RatingDialogFragment) this.target;
                    RatingDialogFragment.Companion companion = RatingDialogFragment.Companion;
                    // A null target fails this check before any action runs.
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.updateStars(5);
                    return;
                }
            case 1:
                {
                    EffectSelectionActivity activity = (EffectSelectionActivity) this.target;
                    EffectSelectionActivity.Companion companion = EffectSelectionActivity.Companion;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.onBackPressed();
                    return;
                }
            default:
                {
                    EnhanceImageActivity activity = (EnhanceImageActivity) this.target;
                    int code = EnhanceImageActivity.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    EnhanceActivityBinding binding = activity.binding;
                    Intrinsics.checkNotNull(binding);
                    // The first argument follows the 4x button's enabled state: enabled gives 4,
                    // disabled gives 2. The binding must already be set, or checkNotNull throws
                    // before enhanceImage is reached.
                    int i = binding.btnZoom4x.isEnabled() ? 4 : 2;
                    activity.getViewModel().enhanceImage(i, false);
                    return;
                }
        }
    }

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
