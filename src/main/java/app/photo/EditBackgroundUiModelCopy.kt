package app.photo

import android.graphics.Bitmap
import app.model.SaveImageResult
import state.ImageState

/**
 * Kotlin-style copy for the Java EditBackgroundUiModel: every field not named keeps its current
 * value.
 */
fun EditBackgroundUiModel.copy(
    editBitmap: Bitmap? = this.editBitmap,
    backgroundTypes: List<BackgroundItem>? = this.backgroundTypes,
    selectedTabIndex: Int = this.selectedTabIndex,
    selectedItemId: Pair<BackgroundItem, String>? = this.selectedItemId,
    opacity: Float = this.opacity,
    blur: Float = this.blur,
    progressLoading: ImageState.Progress? = this.progressLoading,
    saveImageResult: SaveImageResult? = this.saveImageResult,
    shouldShowSaveImagePopup: Boolean = this.shouldShowSaveImagePopup,
): EditBackgroundUiModel = EditBackgroundUiModel(
    editBitmap,
    backgroundTypes,
    selectedTabIndex,
    selectedItemId,
    opacity,
    blur,
    progressLoading,
    saveImageResult,
    shouldShowSaveImagePopup,
)
