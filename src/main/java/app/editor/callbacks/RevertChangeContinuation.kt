/*
 * Discards all edits and goes back to the original bitmap. It keeps the image id from the oldest
 * edit, clears both stacks and the removed masks, and emits ResetDone.
 */
package app.editor.callbacks

import app.ScreenState as EditorEvent
import kotlinx.coroutines.flow.update

object RevertChangeContinuation{
    suspend fun RemoveObjectViewModel.revertChange() {
        val firstState = editStack.firstElement()
        imageId = firstState.editedImage?.imageId ?: ""
        redoStack.clear()
        editStack.clear()
        editAppliedState.value = false
        bitmapState.emit(originalBitmap)
        removedMaskIds.clear()
        removedIdsFlow.emit(removedMaskIds.toSet())
        emitScreenState(EditorEvent.ResetDone)
        // Only event 4 is changed to 3; any other one-touch event is left unchanged.
        if (oneTouchState.value.event == 4) {
            oneTouchState.update { it.copy(event = 3) }
        }
    }
}
