/*
 * Passes each effect tapped in the effects list controller to the owning fragment's view model,
 * which either selects it or shows the premium prompt.
 */
package anime.effects.ui;

import ixvelio.app.remove.data.Effect;
import ixvelio.app.remove.screen.anime.effects.EffectsEpoxyController;

import z.Intrinsics;

public final class EffectClickListener implements EffectsEpoxyController.Callback {
    public final EffectsFragment owner;

    public EffectClickListener(EffectsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onEffectSelected(Effect effect) {
        EffectsFragment owner = this.owner;
        int clinit = EffectsFragment.DEFAULT_INDEX;
        Intrinsics.g(owner, "this$0");
        owner.getViewModel().selectStyle(effect);
    }
}
