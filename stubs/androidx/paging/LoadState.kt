// Stand-in for androidx.paging.LoadState and CombinedLoadStates (androidx paging 3; no registry here
// serves it).
package androidx.paging

sealed class LoadState(val endOfPaginationReached: Boolean) {
    class NotLoading(endOfPaginationReached: Boolean) : LoadState(endOfPaginationReached)
    object Loading : LoadState(false)
    class Error(val error: Throwable) : LoadState(false)
}

/**
 * Unlike paging 3's CombinedLoadStates, this one has no source or mediator states.
 */
class CombinedLoadStates(
    val refresh: LoadState,
    val prepend: LoadState,
    val append: LoadState
) {
    companion object {
        internal val complete = CombinedLoadStates(
            LoadState.NotLoading(true), LoadState.NotLoading(true), LoadState.NotLoading(true)
        )
    }
}
