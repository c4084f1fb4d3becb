/*
 * Turns the effect list into one Epoxy row per effect, each carrying its title and effect and
 * sending clicks to the callback. The callback and the list both sit in observable delegates, so
 * assigning either calls requestModelBuild. delegatedProperties supplies the metadata those
 * delegates need: index 0 for callback, index 1 for effects.
 */
package ixvelio.app.remove.screen.anime.effects;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.ReflectionFactory;

import com.airbnb.epoxy.EpoxyController;

import kotlin.properties.ReadWriteProperty;

import anime.effects.ui.AnimeEffectItemViewModel;

import kotlin.reflect.KProperty;

import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptyList;

import ixvelio.app.remove.data.Effect;

public final class EffectsEpoxyController extends EpoxyController {
    private final ReadWriteProperty callbackDelegate =  new EffectCallbackProperty(null, this);
    /**
     * Starts with an empty list, so a build before setEffects adds no rows.
     */
    private final ReadWriteProperty effectsDelegate = new EffectListProperty(EmptyList.INSTANCE, this);

    @Override
    public void buildModels() {
        // Rows follow the list's order.
        getEffects().forEach(effect -> {
            AnimeEffectItemViewModel model = new AnimeEffectItemViewModel();
            model.title(effect.getName());
            model.effect(effect);
            // Reads the callback at click time; with no callback the click is ignored.
            model.clickListener(view -> {
                Callback callback = getCallback();
                if (callback != null) callback.onEffectSelected(effect);
            });
            // Every effect occupies a single span
            model.spanSizeOverride((totalSpanCount, position, itemCount) -> 1);
            add(model);
        });
    }

    public final Callback getCallback() {
        return (Callback) callbackDelegate.getValue(this, delegatedProperties[0]);
    }

    public final void setCallback(Callback callback) {
        callbackDelegate.setValue(this, delegatedProperties[0], callback);
    }

    public final List<Effect> getEffects() {
        return (List<Effect>) effectsDelegate.getValue(this, delegatedProperties[1]);
    }

    /**
     * Stores the list reference and triggers a rebuild; later changes made inside the same list do
     * not trigger one, so pass a new list to refresh.
     */
    public final void setEffects(@NonNull List<Effect> effects) {
        effectsDelegate.setValue(this, delegatedProperties[1], effects);
    }

    public interface Callback {
        void onEffectSelected(@NonNull Effect effect);
    }

    public static final KProperty<Object>[] delegatedProperties;

    static {
        // Index order must match the getters and setters: 0 for callback, 1 for effects.
        KProperty[] properties = new KProperty[2];
        MutablePropertyReference1Impl callbackProperty = new MutablePropertyReference1Impl(EffectsEpoxyController.class, "callback", "getCallback()Lsnapedit/app/remove/screen/anime/effects/EffectsEpoxyController$Callback;", 0);
        ReflectionFactory factory = new ReflectionFactory();
        Objects.requireNonNull(factory);
        properties[0] = callbackProperty;
        MutablePropertyReference1Impl effectsProperty = new MutablePropertyReference1Impl(EffectsEpoxyController.class, "effects", "getEffects()Ljava/util/List;", 0);
        Objects.requireNonNull(factory);
        properties[1] = effectsProperty;
        delegatedProperties = properties;
    }
}
