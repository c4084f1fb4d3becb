/*
 * All events are stateless singletons, so receivers can match them by identity or with a when that
 * lists every case and needs no else branch.
 */
package events

/**
 * One-shot events the enhance view model sends to its screen: the loading popup, the first
 * finished result, and the progress of a face swap and of a save to the gallery.
 */
sealed class EventWriter {
    object ShowLoading : EventWriter()

    object HideLoading : EventWriter()

    object Finished : EventWriter()

    object SwapStarted : EventWriter()

    object SwapDone : EventWriter()

    object SaveStarted : EventWriter()

    object SaveDone : EventWriter()

    object SaveFailed : EventWriter()

    object SaveFinished : EventWriter()

    object Reset : EventWriter()
}
