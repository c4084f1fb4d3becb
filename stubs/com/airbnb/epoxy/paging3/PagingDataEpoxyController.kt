// Stand-in for com.airbnb.epoxy.paging3.PagingDataEpoxyController (epoxy-paging3 4.6.3; no registry
// here serves it): an EpoxyController that builds one model per item of the last submitted
// PagingData and reports the load states of each submission to its listeners.
package com.airbnb.epoxy.paging3

import android.os.Handler
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel

abstract class PagingDataEpoxyController<T : Any> @JvmOverloads constructor(
    modelBuildingHandler: Handler = EpoxyController.defaultModelBuildingHandler,
    diffingHandler: Handler = EpoxyController.defaultDiffingHandler
) : EpoxyController(modelBuildingHandler, diffingHandler) {

    private var items: List<T> = emptyList()
    private val loadStateListeners = ArrayList<(CombinedLoadStates) -> Unit>()

    open suspend fun submitData(pagingData: PagingData<T>) {
        items = pagingData.items
        requestModelBuild()
        // Listeners hear load states once per submission; the library reports every change as
        // pages load.
        loadStateListeners.toList().forEach { it(pagingData.loadStates) }
    }

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        loadStateListeners.add(listener)
    }

    fun removeLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        loadStateListeners.remove(listener)
    }

    final override fun buildModels() {
        // Builds every model anew, without the library's model cache.
        addModels(items.mapIndexed { index, item -> buildItemModel(index, item) })
    }

    open fun addModels(models: List<EpoxyModel<*>>) {
        super.add(models)
    }

    abstract fun buildItemModel(currentPosition: Int, item: T?): EpoxyModel<*>
}
