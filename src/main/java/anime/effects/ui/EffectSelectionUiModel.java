/*
 * Immutable snapshot of the style picker screen: the category list, the current category and
 * effect, and six display flags. New states come from copy$default, which takes a bitmask saying
 * which fields to keep from an existing model, and the view model publishes them through a
 * MutableStateFlow. equals and hashCode cover all nine fields, so a copy that changes nothing
 * equals its source, and a StateFlow holding it treats it as no change.
 */
package anime.effects.ui;

import java.util.List;
import java.util.Objects;

import ixvelio.app.remove.data.Effect;

import z.Intrinsics;

public final class EffectSelectionUiModel {

    public final List<Category> categories;
    public final Category selectedCategory;
    public final Effect selectedEffect;
    /**
     * showImagePicker and showRenderType are set as a pair by selectStyle, one true and one false,
     * depending on isPhotoPicked.
     */
    public final boolean showImagePicker;
    public final boolean isLoading;
    public final boolean showRenderType;
    public final boolean isPhotoPicked;
    /**
     * Becomes true when a premium effect is chosen without premium access.
     */
    public final boolean showPremium;
    /**
     * Cleared by markTutorialShown.
     */
    public final boolean showGuideline;

    static {
        new EffectSelectionUiModel(kotlin.collections.EmptyList.INSTANCE, null, null, false, false, false, false, false, false, 508);
    }

    public EffectSelectionUiModel(List<Category> categories, Category selectedCategory, Effect selectedEffect, boolean showImagePicker, boolean isLoading, boolean showRenderType, boolean isPhotoPicked, boolean showPremium, boolean showGuideline) {
        Intrinsics.g(categories, "categories");
        this.categories = categories;
        this.selectedCategory = selectedCategory;
        this.selectedEffect = selectedEffect;
        this.showImagePicker = showImagePicker;
        this.isLoading = isLoading;
        this.showRenderType = showRenderType;
        this.isPhotoPicked = isPhotoPicked;
        this.showPremium = showPremium;
        this.showGuideline = showGuideline;
    }

    /**
     * Bit map: 1 categories, 2 selectedCategory, 4 selectedEffect, 8 showImagePicker, 16
     * isLoading, 32 showRenderType, 64 isPhotoPicked, 128 showPremium, 256 showGuideline. A set
     * bit keeps the field from model and ignores the argument; a clear bit takes the argument.
     * Example: 383 = 511 − 128, so every field is kept except showPremium, which takes the passed
     * value.
     */
    public static EffectSelectionUiModel copy$default(EffectSelectionUiModel model, List categories, Category selectedCategory, Effect selectedEffect, boolean showImagePicker, boolean isLoading, boolean showRenderType, boolean isPhotoPicked, boolean showPremium, boolean showGuideline, int mask) {
        List newCategories = (mask & 1) != 0 ? model.categories : categories;
        Category newSelectedCategory = (mask & 2) != 0 ? model.selectedCategory : selectedCategory;
        Effect newSelectedEffect = (mask & 4) != 0 ? model.selectedEffect : selectedEffect;
        boolean newShowImagePicker = (mask & 8) != 0 ? model.showImagePicker : showImagePicker;
        boolean newIsLoading = (mask & 16) != 0 ? model.isLoading : isLoading;
        boolean newShowRenderType = (mask & 32) != 0 ? model.showRenderType : showRenderType;
        boolean newIsPhotoPicked = (mask & 64) != 0 ? model.isPhotoPicked : isPhotoPicked;
        boolean newShowPremium = (mask & 128) != 0 ? model.showPremium : showPremium;
        boolean newShowGuideline = (mask & 256) != 0 ? model.showGuideline : showGuideline;
        Objects.requireNonNull(model);
        Intrinsics.g(newCategories, "categories");
        return new EffectSelectionUiModel(newCategories, newSelectedCategory, newSelectedEffect, newShowImagePicker, newIsLoading, newShowRenderType, newIsPhotoPicked, newShowPremium, newShowGuideline);
    }

    // Defaulting constructor: selected category and effect always start empty, flags masked to false.
    public EffectSelectionUiModel(List categories, Category selectedCategory, Effect selectedEffect, boolean showImagePicker, boolean isLoading, boolean showRenderType, boolean isPhotoPicked, boolean showPremium, boolean showGuideline, int mask) {
        // Unlike copy$default, a set bit here forces the flag to false instead of keeping a value;
        // mask 508 therefore gives an all-false state whatever flags are passed, and categories
        // always comes from the argument.
        this(categories, null, null, (mask & 8) != 0 ? false : showImagePicker, (mask & 16) != 0 ? false : isLoading, (mask & 32) != 0 ? false : showRenderType,
                (mask & 64) != 0 ? false : isPhotoPicked, (mask & 128) != 0 ? false : showPremium, (mask & 256) != 0 ? false : showGuideline);
    }

    /**
     * Compares fields in declaration order and returns false at the first difference; the
     * reference check short-cuts identical instances.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EffectSelectionUiModel)) {
            return false;
        }
        EffectSelectionUiModel effectSelectionUiModel = (EffectSelectionUiModel) obj;
        if (!Intrinsics.a(this.categories, effectSelectionUiModel.categories)) {
            return false;
        }
        if (!Intrinsics.a(this.selectedCategory, effectSelectionUiModel.selectedCategory)) {
            return false;
        }
        if (!Intrinsics.a(this.selectedEffect, effectSelectionUiModel.selectedEffect)) {
            return false;
        }
        if (this.showImagePicker != effectSelectionUiModel.showImagePicker) {
            return false;
        }
        if (this.isLoading != effectSelectionUiModel.isLoading) {
            return false;
        }
        if (this.showRenderType != effectSelectionUiModel.showRenderType) {
            return false;
        }
        if (this.isPhotoPicked != effectSelectionUiModel.isPhotoPicked) {
            return false;
        }
        if (this.showPremium != effectSelectionUiModel.showPremium) {
            return false;
        }
        return this.showGuideline == effectSelectionUiModel.showGuideline;
    }

    /**
     * Folds the fields in the same order as equals with multiplier 31, counting null and false as
     * 0 and true as 1, so equal models hash alike; overflow simply wraps. Example: two models
     * differing only in showGuideline differ by exactly 1 in hash.
     */
    @Override
    public int hashCode() {
        int result = this.categories.hashCode() * 31;
        Category category = this.selectedCategory;
        result = (result + (category != null ? category.hashCode() : 0)) * 31;
        Effect effect = this.selectedEffect;
        result = (result + (effect != null ? effect.hashCode() : 0)) * 31;
        result = (result + (this.showImagePicker ? 1 : 0)) * 31;
        result = (result + (this.isLoading ? 1 : 0)) * 31;
        result = (result + (this.showRenderType ? 1 : 0)) * 31;
        result = (result + (this.isPhotoPicked ? 1 : 0)) * 31;
        result = (result + (this.showPremium ? 1 : 0)) * 31;
        return result + (this.showGuideline ? 1 : 0);
    }

    /**
     * Produces "EffectSelectionUiModel(categories=…, …)" with every field named, in declaration
     * order.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("EffectSelectionUiModel(categories=");
        builder.append(this.categories);
        builder.append(", selectedCategory=");
        builder.append(this.selectedCategory);
        builder.append(", selectedEffect=");
        builder.append(this.selectedEffect);
        builder.append(", showImagePicker=");
        builder.append(this.showImagePicker);
        builder.append(", isLoading=");
        builder.append(this.isLoading);
        builder.append(", showRenderType=");
        builder.append(this.showRenderType);
        builder.append(", isPhotoPicked=");
        builder.append(this.isPhotoPicked);
        builder.append(", showPremium=");
        builder.append(this.showPremium);
        builder.append(", showGuideline=");
        builder.append(this.showGuideline);
        builder.append(')');
        return builder.toString();
    }
}
