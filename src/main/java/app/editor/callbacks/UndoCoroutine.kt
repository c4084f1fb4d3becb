/*
 * Undo step for the Remove Object view model: it moves the top edit onto the redo stack, rebuilds
 * the shown bitmap, image id, removed ids and one-touch state from what remains, and then signals
 * the screen.
 */
package app.editor.callbacks

import app.ScreenState
import common.decodeBase64Image
import kotlinx.coroutines.flow.update

object UndoCoroutine {
    /**
     * Steps the edit history back by one removal: the last edit moves onto the redo stack, the
     * edit before it (or the original image when none is left) is shown again, and the mask ids
     * that edit removed count as present again.
     */
    suspend fun RemoveObjectViewModel.undoChange() {
        // editStack must be non-empty.
        val undone = editStack.pop()
        redoStack.push(undone)
        editAppliedState.value = editStack.isNotEmpty()
        val previous = if (editStack.isEmpty()) null else editStack.peek()
        // A missing or undecodable image yields null here, so the original bitmap is shown
        // instead.
        val previousBitmap = previous?.editedImage?.image?.let { decodeBase64Image(it, context) }
        bitmapState.emit(previousBitmap ?: originalBitmap)
        // When the remaining edit has no image id, imageId keeps its old value.
        previous?.editedImage?.imageId?.let { imageId = it }
        // Removed ids {a, b, c} with the undone edit having deleted b leave {a, c}; toSet emits a
        // copy, so collectors never hold the mutable set.
        removedMaskIds.removeAll(undone.deletedIds.toSet())
        removedIdsFlow.emit(removedMaskIds.toSet())
        // Undoing the one-touch removal brings the suggestions back (mode 4 goes back to 3).
        if (undone.isOneTouchResponse && oneTouchState.value.event == 4) {
            oneTouchState.update { it.copy(event = 3) }
        }
        emitScreenState(ScreenState.UndoDone)
    }
}
