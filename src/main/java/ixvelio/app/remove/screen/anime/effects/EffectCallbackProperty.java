/*
 * Observable delegate for the effects controller's callback, starting at null; after every
 * assignment, even of the same value, it asks the controller to rebuild its models.
 */
package ixvelio.app.remove.screen.anime.effects;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

public final class EffectCallbackProperty extends ObservableProperty {
    public final EffectsEpoxyController controller;
    public EffectCallbackProperty(Object obj, EffectsEpoxyController controller) {
        super(null);
        this.controller = controller;
    }
    @Override
    public void afterChange(KProperty property, Object oldValue, Object newValue) {
        controller.requestModelBuild();
    }
}
