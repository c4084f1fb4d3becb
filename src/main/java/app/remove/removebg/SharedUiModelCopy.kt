package app.remove.removebg

import android.graphics.Bitmap
import android.graphics.Rect
import state.ImageState

/**
 * Kotlin-style copy for the Java SharedUiModel: every field not named keeps its current value.
 */
fun SharedUiModel.copy(
    originalBitmapFilePath: String? = this.originalBitmapFilePath,
    originalMaskBitmapFilePath: String? = this.originalMaskBitmapFilePath,
    editingBitmap: Bitmap? = this.editingBitmap,
    editingMaskBitmap: Bitmap? = this.editingMaskBitmap,
    cropRect: Rect? = this.cropRect,
    editingBitmapPath: String? = this.editingBitmapPath,
    editingMaskBitmapPath: String? = this.editingMaskBitmapPath,
    progressLoading: ImageState.Progress? = this.progressLoading,
    shouldReset: Boolean = this.shouldReset,
    shouldHandleCrop: Boolean = this.shouldHandleCrop,
): SharedUiModel = SharedUiModel(
    originalBitmapFilePath,
    originalMaskBitmapFilePath,
    editingBitmap,
    editingMaskBitmap,
    cropRect,
    editingBitmapPath,
    editingMaskBitmapPath,
    progressLoading,
    shouldReset,
    shouldHandleCrop,
)
