/*
 * Gives the Java crop state a named-argument copy and a StateFlow helper, so a caller can write
 * updateState { copy(cropRect = r) } and every other field carries over unchanged.
 */
package app.crop

import android.graphics.Bitmap
import android.graphics.Rect
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import state.ImageState

/**
 * Kotlin-style copy for the Java CropUiState: every field not named keeps its current value.
 */
fun CropUiState.copy(
    ratios: List<CropRatio> = this.ratios,
    croppedBitmap: Bitmap? = this.croppedBitmap,
    croppedMaskBitmap: Bitmap? = this.croppedMaskBitmap,
    cropRect: Rect? = this.cropRect,
    croppedBitmapPath: String? = this.croppedBitmapPath,
    croppedMaskBitmapPath: String? = this.croppedMaskBitmapPath,
    progressLoading: ImageState.Progress? = this.progressLoading,
): CropUiState = CropUiState(
    ratios,
    croppedBitmap,
    croppedMaskBitmap,
    cropRect,
    croppedBitmapPath,
    croppedMaskBitmapPath,
    progressLoading,
)

/** Atomically replaces the crop state with the result of transform applied to it. */
inline fun MutableStateFlow<CropUiState>.updateState(transform: CropUiState.() -> CropUiState) {
    // update reruns the lambda whenever another writer changed the value first, so transform may
    // run more than once and must have no side effects.
    update { it.transform() }
}
