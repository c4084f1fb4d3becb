/*
 * Fluent setters for an effect item model, each returning the builder for chaining;
 * spanSizeOverride lets a caller supply a callback for the tile's span in a grid.
 */
package anime.effects.ui;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;

import ixvelio.app.remove.data.Effect;

public interface EffectItemViewModelBuilder {
    EffectItemViewModelBuilder title(CharSequence title);

    EffectItemViewModelBuilder clickListener(View.OnClickListener clickListener);

    EffectItemViewModelBuilder effect(Effect effect);

    EffectItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
