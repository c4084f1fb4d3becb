// Stand-in for androidx.paging.Pager (androidx paging 3; no registry here serves it). Each collection
// of flow gets a new source from the factory and loads it page by page, emitting all items loaded
// so far after each page, until a page has no next key or the load fails.
package androidx.paging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class Pager<Key : Any, Value : Any>(
    private val config: PagingConfig,
    private val initialKey: Key? = null,
    private val pagingSourceFactory: () -> PagingSource<Key, Value>
) {
    constructor(config: PagingConfig, pagingSourceFactory: () -> PagingSource<Key, Value>) :
        this(config, null, pagingSourceFactory)

    val flow: Flow<PagingData<Value>> = flow {
        val source = pagingSourceFactory()
        val loaded = ArrayList<Value>()
        var key = initialKey
        var first = true
        // Paging 3 loads the next page only when the UI reads items near the loaded end; this loop
        // loads every page in one pass, with no prefetch distance.
        while (true) {
            val size = if (first) config.initialLoadSize else config.pageSize
            when (val result = source.load(PagingSource.LoadParams(key, size))) {
                is PagingSource.LoadResult.Page -> {
                    loaded.addAll(result.data)
                    val end = result.nextKey == null
                    val append = LoadState.NotLoading(end)
                    emit(
                        PagingData(
                            ArrayList(loaded),
                            CombinedLoadStates(LoadState.NotLoading(end), LoadState.NotLoading(true), append)
                        )
                    )
                    if (end) return@flow
                    key = result.nextKey
                }
                is PagingSource.LoadResult.Error -> {
                    val error = LoadState.Error(result.throwable)
                    emit(
                        PagingData(
                            ArrayList(loaded),
                            CombinedLoadStates(if (first) error else LoadState.NotLoading(false), LoadState.NotLoading(true), error)
                        )
                    )
                    return@flow
                }
            }
            first = false
        }
    }
}
