/*
 * A sealed pair of events, so a when over ResultEvent only needs branches for Error and Done.
 */
package state

/**
 * One-shot results a view model sends to its screen: an error with the step to retry, or done.
 */
sealed class ResultEvent {
    data class Error(
        val source: ErrorSource,
        val message: String?,
        @JvmField val detail: ErrorDetail
    ) : ResultEvent()

    object Done : ResultEvent()
}
