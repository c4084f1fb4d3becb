package anime.effects.ui;

import ixvelio.app.remove.data.Effect;
import ixvelio.app.remove.screen.anime.effects.EffectsEpoxyController;

import z.Intrinsics;

/**
 * Forwards effect taps from the list to the fragment's view model.
 */
public final class EffectClickListener implements EffectsEpoxyController.Callback {
    public final AnimeStylePickerFragment owner;

    public EffectClickListener(AnimeStylePickerFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onEffectSelected(Effect effect) {
        AnimeStylePickerFragment owner = this.owner;
        int clinit = AnimeStylePickerFragment.$r8$clinit;
        Intrinsics.g(owner, "this$0");
        ((AnimeStylePickerViewModel) owner.viewModel$delegate.getValue()).selectStyle(effect);
    }
}
