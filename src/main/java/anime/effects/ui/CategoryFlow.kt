/*
 * A cold flow that maps each upstream UI model to the category with the given name. Each collect
 * call starts a new upstream collection through a CategoryFilterCollector.
 */
package anime.effects.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CategoryFlow(
    private val upstream: Flow<EffectSelectionUiModel>,
    private val category: String,
) : Flow<Category?> {
    override suspend fun collect(collector: FlowCollector<Category?>) {
        upstream.collect(
            CategoryFilterCollector(
                downstream = collector,
                category = category
            )
        )
    }
}
