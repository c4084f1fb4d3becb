package anime.effects.ui

import ixvelio.app.remove.data.Effect

/**
 * Kotlin copy of the Java EffectSelectionUiModel: every argument left out keeps its current value.
 */
fun EffectSelectionUiModel.copy(
    categories: List<Category> = this.categories,
    selectedCategory: Category? = this.selectedCategory,
    selectedEffect: Effect? = this.selectedEffect,
    showImagePicker: Boolean = this.showImagePicker,
    isLoading: Boolean = this.isLoading,
    showRenderType: Boolean = this.showRenderType,
    isPhotoPicked: Boolean = this.isPhotoPicked,
    showPremium: Boolean = this.showPremium,
    showGuideline: Boolean = this.showGuideline,
): EffectSelectionUiModel = EffectSelectionUiModel(
    categories,
    selectedCategory,
    selectedEffect,
    showImagePicker,
    isLoading,
    showRenderType,
    isPhotoPicked,
    showPremium,
    showGuideline
)
