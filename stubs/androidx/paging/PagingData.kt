// Stand-in for androidx.paging.PagingData (androidx paging 3; no registry here serves it): the items
// loaded so far, in order, and the load states they were loaded with.
package androidx.paging

/**
 * Paging 3's PagingData exposes no item list; here the items can be read directly.
 */
class PagingData<T : Any> internal constructor(
    val items: List<T>,
    val loadStates: CombinedLoadStates
) {
    companion object {
        /** Static data: every item present and nothing more to load. */
        @JvmStatic
        fun <T : Any> from(data: List<T>): PagingData<T> =
            PagingData(data, CombinedLoadStates.complete)

        @JvmStatic
        fun <T : Any> empty(): PagingData<T> = from(emptyList())
    }
}
