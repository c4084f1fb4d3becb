package app.editor.callbacks

import events.EditorEvent
import ixvelio.app.remove.screen.editor.RemoveObjectViewModel

object PickupNewImageContinuation{
    suspend fun RemoveObjectViewModel.pickupNewImage() {
        // All edit state is cleared before PickupDone is emitted, so observers see a fresh
        // session.
        hasPendingEdit = false
        isDirty = false
        redoHistory.clear()
        editHistory.clear()
        editAppliedFlow.value = false
        imageId = ""
        sessionId = ""
        removedIds.clear()
        emitScreenState(EditorEvent.PickupDone)
    }
}
