package state

/**
 * The step a screen retries after an error; each view model's own events implement it.
 */
interface ErrorDetail
