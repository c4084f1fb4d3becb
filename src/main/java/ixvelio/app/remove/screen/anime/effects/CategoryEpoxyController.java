/*
 * Turns a list of categories into Epoxy rows, marking the row equal to the selected category and
 * sending row clicks to the callback. setCategories replaces the list and the selection together
 * and requests one rebuild. The callback sits in an observable delegate, so setting it, including
 * to null through clear(), also triggers a rebuild.
 */
package ixvelio.app.remove.screen.anime.effects;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.ReflectionFactory;

import com.airbnb.epoxy.EpoxyController;

import kotlin.properties.ReadWriteProperty;

import anime.effects.ui.Category;
import anime.effects.ui.CategoryItemViewModel;

import kotlin.reflect.KProperty;

import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryEpoxyController extends EpoxyController {

    /**
     * Backing delegate for the callback property; assigning through setCallback makes it call
     * requestModelBuild.
     */
    private final ReadWriteProperty callbackDelegate = new CategoryCallbackProperty(null, this);
    /**
     * Empty until setCategories runs, so a build before that adds no rows.
     */
    private List<Category> categories = EmptyList.INSTANCE;
    private Category selectedCategory;

    /**
     * Drops the callback so later row clicks do nothing.
     */
    public final void clear() {
        setCallback(null);
    }

    @Override
    public void buildModels() {
        for (Category category : categories) {
            // Null-safe equality; with a null selection no row is marked selected.
            boolean isSelected = Intrinsics.areEqual(selectedCategory, category);

            CategoryItemViewModel model = new CategoryItemViewModel();
            model.title(category.categoryName);
            model.categoryName(category.categoryName);
            model.itemSelected(isSelected);
            model.itemEnabled(true);
            // The callback is read at click time and a null callback is skipped, so clicking after
            // clear() is harmless.
            model.clickListener(view -> {
                Callback callback = getCallback();
                if (callback != null) callback.onCategorySelected(category);
            });
            add(model);
        }
    }

    public final Callback getCallback() {
        // delegatedProperties[0] is the metadata for "callback" that the delegate's getValue and
        // setValue expect.
        return (Callback) callbackDelegate.getValue(this, delegatedProperties[0]);
    }

    public final void setCallback(Callback callback) {
        callbackDelegate.setValue(this, delegatedProperties[0], callback);
    }

    /**
     * Both values are replaced before the single rebuild request, so a build never sees a new list
     * paired with an old selection.
     */
    public final void setCategories(Category selectedCategory, @NonNull List<Category> categories) {
        this.categories = categories;
        this.selectedCategory = selectedCategory;
        requestModelBuild();
    }

    public interface Callback {
        void onCategorySelected(@NonNull Category category);
    }

    /**
     * Property metadata passed to the delegates; index 0 is the callback.
     */
    public static final KProperty<Object>[] delegatedProperties;

    static {
        KProperty[] properties = new KProperty[1];
        MutablePropertyReference1Impl callbackProperty = new MutablePropertyReference1Impl(CategoryEpoxyController.class, "callback", "getCallback()Lsnapedit/app/remove/screen/anime/effects/CategoryEpoxyController$Callback;", 0);
        Objects.requireNonNull(new ReflectionFactory());
        properties[0] = callbackProperty;
        delegatedProperties = properties;
    }
}
