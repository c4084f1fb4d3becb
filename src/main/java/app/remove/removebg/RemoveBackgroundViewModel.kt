/*
 * Runs the remove-background screen. On creation it loads the stored temp image, uploads that file
 * to the background-removal API, and decodes the returned image into the mask bitmap. All screen
 * data lives in a single MutableStateFlow of SharedUiModel, changed through copy so that each step
 * touches only its own fields. Later edits come in through updateEditingBitmaps, which loads two
 * files and hands them to replaceBitmaps. onCleared recycles the current bitmaps and deletes the
 * saved mask file, and both load failures emit error code 1400 with LoadFailed.
 */
package app.remove.removebg

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import state.ImageState
import state.ErrorDetail
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.billing.subscription.RemoveBackgroundRepository
import app.billing.subscription.ImageStore
import app.base.BaseViewModel
import apiclient.ApiService
import apiclient.safeApiCall
import ixvelio.app.remove.R
import ixvelio.app.remove.repository.SubscriptionRepository
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.RemoveBackgroundResponse
import java.io.File
import util.ViewBindings
import utils.ImageDecoder

class RemoveBackgroundViewModel(
    bitmapHandler: ImageStore,
    subscriptionRepository: SubscriptionRepository,
    private val context: Context,
    call: ApiService,
    private val removeBackgroundRepository: RemoveBackgroundRepository
) : BaseViewModel(
    bitmapHandler = bitmapHandler,
    subscriptionRepository = subscriptionRepository,
    context = context,
    apiCall = call
) {
    /**
     * This is the only error detail the model emits, and both failure paths of loadData send it.
     */
    sealed class Event : ErrorDetail {
        object LoadFailed : Event()
    }

    /**
     * State starts from SharedUiModel's default. update applies each change atomically, so
     * launches running at the same time do not overwrite each other's fields.
     */
    val state = MutableStateFlow(SharedUiModel())

    /**
     * Loads the temp image, then sends it for background removal; processing stays in the loading
     * state until a result or an error arrives.
     */
    init {
        loadData()
    }

    /**
     * Each call starts a new coroutine in viewModelScope, so a second call runs the whole load and
     * upload again, and clearing the model cancels it.
     */
    fun loadData() {
        viewModelScope.launch {
            // The loading state is set first so the UI shows progress during both the file read
            // and the upload.
            state.update {
                it.copy(
                    progressLoading = ImageState.Loading(
                        additionalResId = R.string.popup_loading_processing_remove_background
                    )
                )
            }

            // The original image and its path are put into state before the upload, so the picture
            // shows while processing runs.
            val bitmap = bitmapHandler.loadBitmap(bitmapHandler.getTempImagePath())
            val bitmapPath = bitmapHandler.getTempImagePath()
            state.update {
                it.copy(
                    originalBitmapFilePath = bitmapPath,
                    editingBitmap = bitmap,
                    editingBitmapPath = bitmapPath
                )
            }

            // The upload sends the temp file itself, not the bitmap decoded above.
            val multipartBody = ViewBindings.createFilePart(
                bitmapHandler.getTempImageFile(),
                "input_image"
            )
            // The result is matched as either Success or Error. Only a Success that carries an
            // outputImage reaches the mask update.
            when (val result = safeApiCall { apiCall.removeBackground(multipartBody) }) {
                is CustomResult.Success<*> -> {
                    // This is an unchecked cast, so Success data of any other type throws
                    // ClassCastException.
                    val data = result.data as RemoveBackgroundResponse

                    // With no output image, processing is cleared and the load failure is
                    // emitted before the launch ends.
                    val encodedImage = data.outputImage ?: run {
                        state.update { it.copy(progressLoading = null) }
                        emitError(
                            errorCode = 1400,
                            errorDetail = Event.LoadFailed
                        )
                        return@launch
                    }
                    // The decoded result becomes the mask, while the bitmap loaded earlier stays
                    // as editingBitmap.
                    val image1Bitmap = ImageDecoder.decodeBitmap(encodedImage, context)
                    // This path is saved as both the original and the editing mask path, and
                    // onCleared deletes it.
                    val file1 = removeBackgroundRepository.saveBitmap(image1Bitmap)
                    state.update {
                        it.copy(
                            originalMaskBitmapFilePath = file1,
                            editingMaskBitmap = image1Bitmap,
                            editingMaskBitmapPath = file1,
                            progressLoading = null
                        )
                    }
                }

                is CustomResult.Error -> {
                    // Processing is cleared before the error is emitted, so the loading state does
                    // not outlive a failed call.
                    state.update { it.copy(progressLoading = null) }
                    emitError(
                        errorCode = 1400,
                        errorDetail = Event.LoadFailed
                    )
                }
            }
        }
    }

    /**
     * Swaps in a new image and mask together with their paths. cropRect defaults to null, so a
     * call without it clears any earlier crop, and shouldLoad is stored as shouldHandleCrop.
     */
    fun replaceBitmaps(
        bitmap: Bitmap,
        bitmapPath: String,
        maskBitmap: Bitmap,
        maskBitmapPath: String,
        cropRect: Rect? = null,
        shouldReset: Boolean = false,
        shouldLoad: Boolean = false,
    ) {
        // The old bitmaps are read before the update and recycled only after it, so the state
        // never points at a recycled bitmap.
        val oldBitmap = state.value.editingBitmap
        val oldMaskBitmap = state.value.editingMaskBitmap

        state.update {
            it.copy(
                editingBitmap = bitmap,
                editingMaskBitmap = maskBitmap,
                cropRect = cropRect,
                editingBitmapPath = bitmapPath,
                editingMaskBitmapPath = maskBitmapPath,
                shouldReset = shouldReset,
                shouldHandleCrop = shouldLoad
            )
        }

        // Callers must hand over new bitmap objects, because whatever was in state is recycled
        // here, even if it is the same object that was just passed in.
        oldBitmap?.recycle()
        oldMaskBitmap?.recycle()
    }

    /**
     * Runs once, when the view model is destroyed, and releases whatever bitmaps the state holds
     * at that moment.
     */
    override fun onCleared() {
        state.value.editingBitmap?.recycle()
        state.value.editingMaskBitmap?.recycle()
        // Only the original mask file is deleted; with no path, the empty path is not expected to
        // exist, so nothing is removed.
        File(state.value.originalMaskBitmapFilePath ?: "").apply {
            if (exists()) {
                delete()
            }
        }
    }

    /**
     * Loads a saved image file and mask file, then swaps them in through replaceBitmaps with
     * shouldLoad left false, so shouldHandleCrop is reset.
     */
    fun updateEditingBitmaps(
        bitmapPath: String,
        maskBitmapPath: String,
        cropRect: Rect? = null,
        shouldReset: Boolean = false
    ) {
        viewModelScope.launch {
            // Both files load at the same time; the state is replaced only when both load,
            // otherwise the current bitmaps stay.
            val originalBitmapDeferred = async {
                removeBackgroundRepository.getBitmap(bitmapPath)
            }
            val originalMaskBitmapDeferred = async {
                removeBackgroundRepository.getBitmap(maskBitmapPath)
            }
            // The order of the awaits does not matter, since both loads are already running.
            val bitmap = originalBitmapDeferred.await()
            val maskBitmap = originalMaskBitmapDeferred.await()
            // A null from either load drops the whole update, so the image and the mask never get
            // out of step.
            if (bitmap != null && maskBitmap != null) {
                replaceBitmaps(
                    bitmap = bitmap,
                    bitmapPath = bitmapPath,
                    maskBitmap = maskBitmap,
                    maskBitmapPath = maskBitmapPath,
                    cropRect = cropRect,
                    shouldReset = shouldReset
                )
            }
        }
    }
}
