/*
 * A closed set of stateless singletons: one start event, one completion per tool, then failure and
 * cancellation. A when over ProcessingEvent can cover every case without an else.
 */
package event

/**
 * Steps of preparing a picked image for a tool, sent by BaseViewModel.
 */
sealed class ProcessingEvent {
    object ProcessingPickImage : ProcessingEvent()
    object ProcessPickAnimeDone : ProcessingEvent()
    object ProcessPickEnhanceDone : ProcessingEvent()
    object ProcessPickRemoveBackgroundDone : ProcessingEvent()
    object ProcessPickObjectRemovalDone : ProcessingEvent()
    object ProcessPickRestyleDone : ProcessingEvent()
    object ProcessPickFailed : ProcessingEvent()
    object ProcessPickCancelled : ProcessingEvent()
}
