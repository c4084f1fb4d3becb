// Stand-in for androidx.paging.PagingSource and PagingConfig (androidx paging 3; no registry here
// serves it): a source loads one page for a key and names the keys next to it.
package androidx.paging

class PagingConfig @JvmOverloads constructor(
    val pageSize: Int,
    val initialLoadSize: Int = pageSize * 3
)

abstract class PagingSource<Key : Any, Value : Any> {
    /**
     * Paging 3 splits LoadParams into Refresh, Append and Prepend; this class covers all.
     */
    class LoadParams<Key : Any>(val key: Key?, val loadSize: Int)

    sealed class LoadResult<Key : Any, Value : Any> {
        data class Page<Key : Any, Value : Any>(
            val data: List<Value>,
            val prevKey: Key?,
            val nextKey: Key?
        ) : LoadResult<Key, Value>()

        data class Error<Key : Any, Value : Any>(val throwable: Throwable) : LoadResult<Key, Value>()
    }

    abstract suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value>
}
