/*
 * Crops a photo and its mask to the same rectangle, loading, cropping and saving the two bitmaps
 * in parallel pairs. Failures in loading or cropping go to the view model's error reporting,
 * together with the crop event that carries the rectangle. On success, the UI state receives both
 * cropped bitmaps, the clamped rectangle and the saved paths. The progress indicator is set to
 * zero before cropping and cleared at the end.
 */
package app.crop

import android.graphics.Bitmap
import android.graphics.Rect
import state.ImageState
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.cropBitmap(
    viewModel: CropViewModel,
    cropRect: Rect?,
) {

    // Both loads start at once, and the awaits below join them.
    val originalBitmapDeferred = async {
        viewModel.repository.loadBitmap(viewModel.bitmapPath.orEmpty())
    }
    val maskBitmapDeferred = async {
        viewModel.repository.loadBitmap(viewModel.maskBitmapPath.orEmpty())
    }

    val originalBitmap = originalBitmapDeferred.await()
    val maskBitmap = maskBitmapDeferred.await()

    // A missing bitmap or rectangle stops the crop before any progress state is set.
    if (originalBitmap == null || maskBitmap == null || cropRect == null) {
        viewModel.reportError(
            1400,
            CropViewModel.CropEvent.CropBitmapEvent(cropRect)
        )
        return
    } else {
        viewModel.uiState.updateState { copy(progressLoading = ImageState.Processing(0)) }
        // Clamping changes the caller's Rect in place; for example, (-10, 5, 1200, 900) on a
        // 1080x1920 bitmap becomes (0, 5, 1080, 900).
        cropRect.left = max(cropRect.left, 0)
        cropRect.top = max(cropRect.top, 0)
        cropRect.right = min(originalBitmap.width, cropRect.right)
        cropRect.bottom = min(originalBitmap.height, cropRect.bottom)
        val croppedBitmapDeferred = async {
            viewModel.repository.cropBitmap(originalBitmap, cropRect)
        }
        val croppedMaskBitmapDeferred = async {
            viewModel.repository.cropBitmap(maskBitmap, cropRect)
        }
        val croppedBitmap = croppedBitmapDeferred.await()
        val croppedMaskBitmap = croppedMaskBitmapDeferred.await()
        if (croppedBitmap == null || croppedMaskBitmap == null) {
            viewModel.reportError(
                1400,
                CropViewModel.CropEvent.CropBitmapEvent(cropRect)
            )
        } else {
            // Both saves run while the state update starts, and their paths are awaited inside the
            // copy.
            val croppedBitmapPathDeferred = async {
                viewModel.repository.saveBitmapToPath(croppedBitmap, "edit_bitmap")
            }
            val croppedMaskBitmapPathDeferred = async {
                viewModel.repository.saveBitmapToPath(croppedMaskBitmap, "mask_bitmap")
            }
            viewModel.uiState.updateState {
                copy(
                    croppedBitmap = croppedBitmap,
                    croppedMaskBitmap = croppedMaskBitmap,
                    cropRect = cropRect,
                    croppedBitmapPath = croppedBitmapPathDeferred.await(),
                    croppedMaskBitmapPath = croppedMaskBitmapPathDeferred.await()
                )
            }
        }
        // An original is recycled only when its crop differs from it; a null crop counts as
        // different.
        if (!originalBitmap.sameAs(croppedBitmap)) {
            originalBitmap.recycle()
        }
        if (!maskBitmap.sameAs(croppedMaskBitmap)) {
            maskBitmap.recycle()
        }
    }
    // This runs after both a successful crop and a failed one.
    viewModel.uiState.updateState { copy(progressLoading = null) }
}
