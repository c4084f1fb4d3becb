package app.editor.callbacks

import events.EditorEvent
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.screen.editor.RemoveObjectViewModel
import utils.decodeBase64

object EditorCoroutine{
    suspend fun RemoveObjectViewModel.redoChange () {
        // redoHistory must be non-empty. The entry moves back onto editHistory.
        val redoResult = redoHistory.pop()
        editHistory.push(redoResult)
        editAppliedFlow.value = true
        if (redoResult.isOneTouchResponse) {
            uiStateFlow.update { it.copy(mode = 4) }
        }
        val redoEditedImage = redoResult.editedImage
        // With no edited image a null bitmap is emitted.
        val redoBitmap = redoEditedImage?.image?.decodeBase64(context)
        bitmapFlow.emit(redoBitmap)
        redoEditedImage?.imageId?.let { imageId = it }
        // Deleted ids are merged before the selection is emitted, so the selection includes them.
        removedIds.addAll(redoResult.deletedIds.toSet())
        selectedIdsFlow.emit(qi.n_2.z0(removedIds).toSet())
        emitScreenState(EditorEvent.RedoDone)
    }
}
