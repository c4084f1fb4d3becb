/*
 * Composes the source with the current editing bitmap off the main thread, saves the result and
 * publishes its path in savedImagePath. When composition fails, it reports code 1400.
 */
package app.removebg.editor

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RemoveBackgroundEditorViewModel.generateEditBackground(sourceBitmap: Bitmap) {
    // Returning before beginSaving leaves saveState untouched when there is no editing bitmap.
    val maskBitmap = state.value.editingBitmap ?: return
    beginSaving()
    val resultBitmap = withContext(Dispatchers.Default) {
        sourceBitmap.composeMask(maskBitmap)
    }
    if (resultBitmap == null) {
        clearSaveState()
        reportError(1400, RemoveBackgroundEditorViewModel.ViewEffect.ShowLoading)
        return
    }
    val savedPath = removeBackgroundRepository.saveBitmap(resultBitmap)
    savedImagePath.value = savedPath
    sourceBitmap.recycle()
    resultBitmap.recycle()
    clearSaveState()
}
