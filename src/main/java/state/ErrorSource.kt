/*
 * The three failure kinds carried as the source of ResultEvent.Error.
 */
package state

/**
 * Where a failed request went wrong; BaseViewModel.emitError maps 1500 and 1600 here, other codes
 * to API.
 */
enum class ErrorSource {
    NETWORK,
    API,
    SERVER_OUTAGE
}
