/*
 * Collects each UI model and passes downstream the category whose name matches the given name, or
 * null when none matches.
 */
package anime.effects.ui

import kotlinx.coroutines.flow.FlowCollector

class CategoryFilterCollector(
    private val downstream: FlowCollector<Category?>,
    private val category: String,
) : FlowCollector<EffectSelectionUiModel> {
    override suspend fun emit(value: EffectSelectionUiModel) {
        val selectedCategory = value.categories.find { it.categoryName == category }
        downstream.emit(selectedCategory)
    }
}
