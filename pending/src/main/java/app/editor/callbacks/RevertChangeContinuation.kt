package app.editor.callbacks

import events.EditorEvent
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.screen.editor.RemoveObjectViewModel

object RevertChangeContinuation{
    suspend fun RemoveObjectViewModel.revertChange() {
        // editHistory must be non-empty. Its first entry is read before the histories are cleared.
        val firstState = editHistory.firstElement()
        imageId = firstState.editedImage?.imageId ?: ""
        redoHistory.clear()
        editHistory.clear()
        editAppliedFlow.value = false
        bitmapFlow.emit(originalBitmap)
        removedIds.clear()
        selectedIdsFlow.emit(removedIds.toSet())
        emitScreenState(EditorEvent.ResetDone)
        // Only mode 4 is switched to mode 3. Other modes are left unchanged.
        if (uiStateFlow.value.mode == 4) {
            uiStateFlow.update { it.copy(mode = 3) }
        }
    }
}
