/*
 * Observable delegate for the effects list; obj is its initial value, and after every assignment
 * it asks the controller to rebuild its models.
 */
package ixvelio.app.remove.screen.anime.effects;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

public final class EffectListProperty extends ObservableProperty {
    public final EffectsEpoxyController controller;
    public EffectListProperty(Object obj, EffectsEpoxyController controller) {
        super(obj);
        this.controller = controller;
    }
    @Override
    public void afterChange(KProperty property, Object oldValue, Object newValue) {
        controller.requestModelBuild();
    }
}
