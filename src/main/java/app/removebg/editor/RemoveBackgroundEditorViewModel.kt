package app.removebg.editor

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import apiclient.ApiService
import app.base.BaseViewModel
import app.billing.subscription.ImageStore
import app.billing.subscription.RemoveBackgroundRepository
import state.ImageState
import state.ErrorDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.repository.SubscriptionRepository
import java.util.Stack

/**
 * Editor state for the remove-background screen: brush history, crop and mask paths, and the save
 * progress the UI observes.
 */
class RemoveBackgroundEditorViewModel(
    bitmapHandler: ImageStore,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    call: ApiService,
    val removeBackgroundRepository: RemoveBackgroundRepository,
) : BaseViewModel(bitmapHandler, subscriptionRepository, context, call) {

    sealed class ViewEffect : ErrorDetail {
        object ShowLoading : ViewEffect()
        object NavigateBack : ViewEffect()
    }

    /**
     * Single source of truth for the editor UI; updates go through copy so observers see a new
     * value.
     */
    val state = MutableStateFlow(MainEditorUiModel())
    val brushHistory: BrushHistory = BrushHistory()

    /**
     * Null means no save is running; a non-null value shows save progress.
     */
    val saveState = MutableStateFlow<ImageState.Saving?>(null)
    val savedImagePath = MutableStateFlow<String?>(null)

    val croppedImagePath = MutableStateFlow<String?>(null)

    /**
     * Both stacks start null; createSnapshot substitutes empty stacks for them.
     */
    var undoStack: Stack<BrushAction>? = null
    var redoStack: Stack<BrushAction>? = null
    var maskPath: String? = null

    fun clearSaveState() {
        saveState.value = null
    }

    fun beginSaving() {
        saveState.value = ImageState.Saving(0)
    }

    // In undo mode the snapshot keeps only the redo stack, otherwise only the undo stack.
    fun createSnapshot(undo: Boolean): BrushHistory.Params {
        // Undo mode keeps only redo actions and other modes keep only undo actions, so exactly one
        // side of the history is carried over.
        val undoActions = if (undo) Stack<BrushAction>() else undoStack
        val redoActions = if (undo) redoStack else Stack<BrushAction>()
        val data = state.value
        return BrushHistory.Params(
            undoActions ?: Stack(),
            redoActions ?: Stack(),
            data.editingBitmapPath.orEmpty(),
            data.maskBitmapPath.orEmpty(),
            data.cropRect
        )
    }

    fun saveBitmapToGallery(sourceBitmap: Bitmap) {
        viewModelScope.launch {
            // Without an editing bitmap nothing is saved and the save state is never set.
            val maskBitmap = state.value.editingBitmap ?: return@launch
            beginSaving()
            val resultBitmap = withContext(Dispatchers.Default) {
                sourceBitmap.composeMask(maskBitmap)
            }
            // A failed composition clears progress before emitting the error, so the UI leaves its
            // saving state.
            if (resultBitmap == null) {
                clearSaveState()
                emitError(1400, ViewEffect.NavigateBack)
            } else {
                val result = withContext(Dispatchers.Default) {
                    removeBackgroundRepository.storeToGallery(resultBitmap, Bitmap.CompressFormat.PNG)
                }
                if (result == null) {
                    emitError(1400, ViewEffect.NavigateBack)
                } else {
                    state.update {
                        it.copy(saveImageResult = result, shouldShowSaveImagePopup = true)
                    }
                }
                // Both bitmaps are recycled whether or not the gallery store succeeded; the caller
                // must not reuse sourceBitmap afterwards.
                resultBitmap.recycle()
                sourceBitmap.recycle()
                clearSaveState()
            }
        }
    }

    /** The editor-level history (crop, refresh, reset) whose entries are BrushHistory.Params. */
    val historyAction: BrushHistory get() = brushHistory

    /**
     * Steps back one editor-level entry: the current state goes on the redo stack and the entry's
     * paths, crop rect and brush stacks are loaded. False when there is nothing to undo.
     */
    fun undo(): Boolean {
        if (brushHistory.undoStack.isEmpty()) return false
        val params = brushHistory.undoStack.pop()
        brushHistory.redoStack.push(createSnapshot(true))
        restore(params)
        return true
    }

    /** The reverse of undo. False when there is nothing to redo. */
    fun redo(): Boolean {
        if (brushHistory.redoStack.isEmpty()) return false
        val params = brushHistory.redoStack.pop()
        brushHistory.undoStack.push(createSnapshot(false))
        restore(params)
        return true
    }

    private fun restore(params: BrushHistory.Params) {
        undoStack = params.undoBrushActionStack
        redoStack = params.redoBrushActionStack
        viewModelScope.launch {
            val bitmap = withContext(Dispatchers.IO) {
                removeBackgroundRepository.loadBitmap(params.editingBitmapPath)
            }
            val mask = withContext(Dispatchers.IO) {
                removeBackgroundRepository.loadBitmap(params.maskBitmapPath)
            }
            state.update {
                it.copy(
                    editingBitmap = bitmap ?: it.editingBitmap,
                    maskBitmap = mask ?: it.maskBitmap,
                    cropRect = params.cropRect,
                    editingBitmapPath = params.editingBitmapPath,
                    maskBitmapPath = params.maskBitmapPath
                )
            }
        }
    }

    /** Keeps the mask the user edited with the brush as the current mask. */
    fun updateMaskBitmap(bitmap: Bitmap) {
        // A copy is kept because saveBitmapToGallery recycles the bitmap it is given.
        val mask = bitmap.copy(Bitmap.Config.ARGB_8888, false) ?: return
        state.update { it.copy(maskBitmap = mask) }
    }

    /**
     * Writes the current cut-out at full size (pasted back into the original mask when a crop is
     * active) and publishes its path in croppedImagePath, which opens the crop screen.
     */
    fun saveBitmapToGalleryForCrop(context: Context, fullBitmap: Bitmap, cropRect: android.graphics.Rect?) {
        viewModelScope.launch {
            val mask = state.value.maskBitmap
            val source = withContext(Dispatchers.Default) {
                mask?.let { fullBitmap.composeMask(it) } ?: fullBitmap.copy(Bitmap.Config.ARGB_8888, false)
            } ?: return@launch
            state.update { it.copy(cropRect = cropRect) }
            cropAction(source)
        }
    }
}
