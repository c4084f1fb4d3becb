/*
 * Observable delegate for the category controller's callback, starting at null; after every
 * assignment, even of the same value, it asks the controller to rebuild its models.
 */
package ixvelio.app.remove.screen.anime.effects;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

public final class CategoryCallbackProperty extends ObservableProperty {
    public final CategoryEpoxyController controller;
    public CategoryCallbackProperty(Object obj, CategoryEpoxyController controller) {
        super(null);
        this.controller = controller;
    }

    @Override
    public void afterChange(KProperty property, Object oldValue, Object newValue) {
        controller.requestModelBuild();
    }
}
