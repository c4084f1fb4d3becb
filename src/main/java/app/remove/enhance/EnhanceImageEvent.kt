/*
 * Declares the enhance screen's events and routes each one to the view model. Because the class is
 * sealed, the when can cover every case, and any new event type must get its own branch there.
 */
package app.remove.enhance

/**
 * User actions the enhance screen reports to its view model.
 */
sealed class EnhanceImageEvent {
    /** The user picked model option newIndex; prevFaceIndex is the option shown before. */
    data class SelectFace(val prevFaceIndex: Int, val newIndex: Int) : EnhanceImageEvent()
}

/**
 * Applies a screen event: selecting a model option redraws the image with that model.
 */
internal fun EnhanceImageViewModel.onEvent(event: EnhanceImageEvent) {
    when (event) {
        // Always redrawn, even for the same option, so the pad's loading state is ended by a
        // new result.
        is EnhanceImageEvent.SelectFace -> changeModel(event.newIndex)
    }
}
