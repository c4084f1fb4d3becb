package app.removebg.editor

import android.graphics.Bitmap
import android.graphics.Rect
import app.model.SaveImageResult

/**
 * Kotlin-style copy for the Java MainEditorUiModel: every field not named keeps its current value.
 */
fun MainEditorUiModel.copy(
    editingBitmap: Bitmap? = this.editingBitmap,
    maskBitmap: Bitmap? = this.maskBitmap,
    cropRect: Rect? = this.cropRect,
    editingBitmapPath: String? = this.editingBitmapPath,
    maskBitmapPath: String? = this.maskBitmapPath,
    brushMode: BrushMode = this.brushMode,
    saveImageResult: SaveImageResult? = this.saveImageResult,
    shouldShowSaveImagePopup: Boolean = this.shouldShowSaveImagePopup,
): MainEditorUiModel = MainEditorUiModel(
    editingBitmap,
    maskBitmap,
    cropRect,
    editingBitmapPath,
    maskBitmapPath,
    brushMode,
    saveImageResult,
    shouldShowSaveImagePopup,
)
