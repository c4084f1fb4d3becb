/*
 * Resets the editor session for a newly picked image. It clears the pending and dirty flags, both
 * stacks, the ids and the removed masks, then emits PickupDone.
 */
package app.editor.callbacks

import app.ScreenState as EditorEvent

object PickupNewImageContinuation{
    suspend fun RemoveObjectViewModel.pickupNewImage() {
        hasPendingEdit = false
        isDirty = false
        redoStack.clear()
        editStack.clear()
        editAppliedState.value = false
        imageId = ""
        sessionId = ""
        removedMaskIds.clear()
        emitScreenState(EditorEvent.PickupDone)
    }
}
