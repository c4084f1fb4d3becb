/*
 * The seven processing states a screen moves through, from idle to retry.
 */
package processing

/**
 * Processing state of a screen; BaseStateObserverJob maps each to one BaseActivity callback.
 */
enum class ProcessingEvent {
    IDLE,
    PROCESSING,
    SUCCESS,
    FAILED,
    SAVED,
    CANCELED,
    RETRY
}
