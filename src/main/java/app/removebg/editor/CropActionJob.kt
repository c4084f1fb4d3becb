/*
 * Saves a bitmap for the crop step. Without a crop rect or mask path, the source is stored as
 * given. Otherwise the mask loaded from maskPath crops the source on a background thread and the
 * result is stored. saveState reads Saving(0) throughout and is cleared before each return, and
 * the source is recycled on every path.
 */
package app.removebg.editor

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RemoveBackgroundEditorViewModel.cropAction(sourceBitmap: Bitmap) {
    beginSaving()
    val cropRect = state.value.cropRect
    val maskPath = maskPath
    if (cropRect == null || maskPath == null) {
        val savedPath = removeBackgroundRepository.saveBitmap(sourceBitmap)
        croppedImagePath.value = savedPath
        sourceBitmap.recycle()
        clearSaveState()
        return
    }
    val maskBitmap = removeBackgroundRepository.loadBitmap(maskPath)
    // A mask that fails to load ends the job with no path published, unlike the fallback above.
    if (maskBitmap == null) {
        sourceBitmap.recycle()
        clearSaveState()
        return
    }
    val resultBitmap = withContext(Dispatchers.Default) {
        maskBitmap.cropBitmap(sourceBitmap, cropRect)
    }
    if (resultBitmap == null) {
        maskBitmap.recycle()
        sourceBitmap.recycle()
        clearSaveState()
        return
    }
    val savedPath = removeBackgroundRepository.saveBitmap(resultBitmap)
    croppedImagePath.value = savedPath
    resultBitmap.recycle()
    maskBitmap.recycle()
    sourceBitmap.recycle()
    clearSaveState()
}
