/*
 * Describes one effect tile for an Epoxy list: a model holds an Effect and an optional click
 * listener, builds an AnimeEffectItemView in code, and copies its values onto that view when
 * bound. Setters record each change and mark which required values were set, and addTo then
 * refuses a model whose effect was never set. On bind, Epoxy calls handlePreBind, one of the bind
 * methods, then handlePostBind, which triggers the view's own bind() once both values are in
 * place. equals and hashCode decide when Epoxy sees the model as changed, and they treat the
 * listener only as present or absent.
 */
package anime.effects.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import ixvelio.app.remove.data.Effect;
import ixvelio.app.remove.screen.anime.effects.AnimeEffectItemView;

import z.Intrinsics;

public class AnimeEffectItemViewModel extends EpoxyModel<AnimeEffectItemView> implements GeneratedModel<AnimeEffectItemView>, EffectItemViewModelBuilder {
    /**
     * Bit 0 records that effect() was called, even with a null value; addTo throws while it is
     * still clear.
     */
    public final BitSet assignedAttributes = new BitSet(2);
    public Effect effect;
    public View.OnClickListener clickListener = null;

    @Override
    public void handlePreBind(EpoxyViewHolder holder, AnimeEffectItemView animeEffectItemView, int position) {
        // Epoxy compares the model's current hash with the one it recorded when the model was
        // added, so any setter call after adding fails this check.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    // Adds this model to the controller and checks that the effect was set.
    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
        // The check runs after the model has been handed to the controller, so a missing effect
        // fails at add time rather than at bind time.
        if (!this.assignedAttributes.get(0)) {
           throw new IllegalStateException("A value is required for setEffect");
        }
    }

    // Binds all attributes to the view.
    @Override
    public void bind(AnimeEffectItemView animeEffectItemView) {
        animeEffectItemView.setEffect(effect);
        animeEffectItemView.setClickListener(clickListener);
    }

    @Override
    public void handlePostBind(AnimeEffectItemView animeEffectItemView, int index) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
        // The view's own bind() runs only here, after bind has set both the effect and the
        // listener, so it sees both new values together.
        animeEffectItemView.bind();
    }

    @Override
    public void bind(AnimeEffectItemView animeEffectItemView, EpoxyModel boundModel) {
        // Partial rebind: when the view last showed another model of this class, only values that
        // differ are pushed; any other previous model gets a full set.
        if (boundModel instanceof AnimeEffectItemViewModel) {
            AnimeEffectItemViewModel that = (AnimeEffectItemViewModel) boundModel;
            if (effect != null ? !effect.equals(that.effect) : that.effect != null) {
                animeEffectItemView.setEffect(effect);
            }
            // Listeners are compared only as present or absent, so replacing one non-null listener
            // with another leaves the view's listener unchanged here.
            if ((clickListener == null) != (that.clickListener == null)) {
                animeEffectItemView.setClickListener(clickListener);
            }
        } else {
            animeEffectItemView.setEffect(effect);
            animeEffectItemView.setClickListener(clickListener);
        }
    }

    // Clears the click listener when the view is unbound.
    @Override
    public void unbind(AnimeEffectItemView animeEffectItemView) {
        animeEffectItemView.setClickListener(null);
    }

    @Override
    public EpoxyModel<AnimeEffectItemView> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EffectItemViewModelBuilder title(CharSequence title) {
        // The title serves only as the id key for Epoxy's diffing and is neither stored nor shown.
        id(title);
        return this;
    }

    /**
     * Set any custom attributes needed by your {@link AnimeEffectItemView}, or extend this
     * class and set your own defaults.
     */
    @Override
    public EffectItemViewModelBuilder clickListener(View.OnClickListener clickListener) {
        // onMutation comes before the assignment, so a change to a model already added to a
        // controller is rejected before the value changes.
        this.onMutation();
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Set any custom attributes needed by your {@link AnimeEffectItemView}, or extend this
     * class and set your own defaults.
     */
    @Override
    public EffectItemViewModelBuilder effect(Effect effect) {
        assignedAttributes.set(0);
        this.onMutation();
        this.effect = effect;
        return this;
    }

    @Override
    public AnimeEffectItemViewModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public String toString() {
        return "AnimeEffectItemViewModel_{"
                + "effect_Effect=" + effect
                + ", clickListener_OnClickListener=" + clickListener
                + "}"
                + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AnimeEffectItemViewModel)) return false;
        if (!super.equals(o)) return false;

        AnimeEffectItemViewModel that = (AnimeEffectItemViewModel) o;

        if (effect != null ? !effect.equals(that.effect) : that.effect != null) return false;
        // Two models with different non-null listeners count as equal, matching the null-only test
        // in the partial bind.
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (effect != null ? effect.hashCode() : 0);
        // Only whether a listener exists enters the hash, the same rule equals uses.
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public View buildView(ViewGroup group) {
        Context context = group.getContext();
        Intrinsics.g(context, "context");
        FrameLayout layout = new AnimeEffectItemView(context, null);
        // Each tile fills the parent's width and is as tall as its content.
        layout.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    // The view is built in code, so there is no layout resource.
    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    // Span size: the item always takes the full span count.
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    // View type.
    @Override
    public int getViewType() {
        return 0;
    }
}
