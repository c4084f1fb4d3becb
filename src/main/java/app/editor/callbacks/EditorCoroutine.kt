/*
 * Re-applies the most recently undone edit. It moves the edit from the redo stack back onto the
 * edit stack, republishes the edit's decoded bitmap, image id and removed mask ids, and emits
 * RedoDone.
 */
package app.editor.callbacks

import app.ScreenState as EditorEvent
import kotlinx.coroutines.flow.update
import common.decodeBase64Image

object EditorCoroutine{
    suspend fun RemoveObjectViewModel.redoChange () {
        val redoResult = redoStack.pop()
        editStack.push(redoResult)
        editAppliedState.value = true
        if (redoResult.isOneTouchResponse) {
            // Event 4 is the value observeData1 answers by clearing the edit pad's one-touch
            // objects.
            oneTouchState.update { it.copy(event = 4) }
        }
        val redoEditedImage = redoResult.editedImage
        val redoBitmap = redoEditedImage?.image?.let { decodeBase64Image(it, context) }
        bitmapState.emit(redoBitmap)
        redoEditedImage?.imageId?.let { imageId = it }
        removedMaskIds.addAll(redoResult.deletedIds.toSet())
        removedIdsFlow.emit(removedMaskIds.toSet())
        emitScreenState(EditorEvent.RedoDone)
    }
}
