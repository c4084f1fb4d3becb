package app.event

/**
 * The retry step of an error, under the name the view models use for it.
 */
typealias ErrorEvent = state.ErrorDetail
