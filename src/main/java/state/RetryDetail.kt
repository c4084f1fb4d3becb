package state

/**
 * An error whose retry step is a plain action: the screen runs retry when the user asks to try
 * again.
 */
class RetryDetail(val retry: () -> Unit) : ErrorDetail
