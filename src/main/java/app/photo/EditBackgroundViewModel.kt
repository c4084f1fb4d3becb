package app.photo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import apiclient.ApiService
import apiclient.safeApiCall
import app.base.BaseViewModel
import app.billing.subscription.ImageStore
import app.billing.subscription.RemoveBackgroundRepository
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import state.ErrorDetail
import state.ImageState
import java.io.File
import java.util.Stack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ixvelio.app.remove.R
import ixvelio.app.remove.data.BackgroundResponse
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.repository.SubscriptionRepository

class EditBackgroundViewModel(
    bitmapHandler: ImageStore,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    call: ApiService,
    val removeBackgroundRepository: RemoveBackgroundRepository,
) : BaseViewModel(bitmapHandler, subscriptionRepository, context, call) {

    var savedImagePath: String? = null

    val state = MutableStateFlow(EditBackgroundUiModel())

    /**
     * Each entry is the selection, opacity and blur after a committed change; the top entry is the
     * current state.
     */
    private val undoStack = Stack<HistoryParams>()
    private val redoStack = Stack<HistoryParams>()

    private var backgroundJob: Job? = null

    val historySize = MutableStateFlow(0)

    init {
        // Load initial data
        viewModelScope.launch {
            // "#00000000" is fully transparent and is the default selection below, so the first
            // save keeps the cut-out with no fill.
            val backgroundTypes = listOf(
                BackgroundItem.Color(
                    context.getString(
                        R.string.edit_background_category_color
                    ), listOf(
                        "#00000000",
                        "#000000",
                        "#FFFFFF",
                        "#967BB6",
                        "#9B4F96",
                        "#DA70D6",
                        "#FFC0CB",
                        "#FFDAB9",
                        "#FF7F50",
                        "#FFA07A",
                        "#FFD700",
                        "#FFFF00",
                        "#7FFF00",
                        "#00FF00",
                        "#008000",
                        "#008080",
                        "#0000FF",
                        "#4B0082",
                        "#DDA0DD",
                        "#FF0000",
                        "#5E17EB",
                    )
                ),
                BackgroundItem.Photo(
                    context.getString(R.string.edit_background_category_upload),
                    emptyList(),
                    true
                )
            )
            state.update {
                it.copy(
                    backgroundTypes = backgroundTypes,
                    selectedItemId = Pair(backgroundTypes.first(), "#00000000")
                )
            }
            // Fetch background from api
            val result = safeApiCall { apiCall.getBackgrounds() }
            // Any non-success result yields null, which leaves only the built-in Color and upload
            // categories. Duplicate URLs are dropped before grouping, and a null category becomes
            // an empty title.
            val backgroundList = (result as? CustomResult.Success<BackgroundResponse>)?.data
                ?.backgrounds
                ?.distinctBy { it.url }
                ?.groupBy { it.category }
                ?.map { BackgroundItem.Photo(it.key ?: "", it.value, false) }

            // Append the fetched categories to the types currently in the state
            val allBackgroundTypes = buildList<BackgroundItem>(10) {
                // Reads the state at this moment rather than the local list, so types written
                // meanwhile are kept.
                addAll(state.value.backgroundTypes ?: emptyList())
                addAll(backgroundList ?: emptyList())
            }
            state.update {
                it.copy(backgroundTypes = allBackgroundTypes)
            }
            // Records the initial selection as the first history entry; pushHistory only runs once
            // the defaults are in place.
            pushHistory()
        }
    }

    private fun resetTransientState() {
        state.update {
            it.copy(
                progressLoading = null,
            )
        }
    }

    override fun onCleared() {
        // Releases the edit bitmap's pixels; nothing may read it after the view model is cleared.
        state.value.editBitmap.let {
            it?.recycle()
        }
        // Removes the file that EditBitmapLoader recorded as the source of the edit bitmap.
        savedImagePath?.let {
            val file = File(it)
            if (file.exists()) {
                file.delete()
            }
        }
    }

    fun pushHistory() {
        val selectedItemId = state.value.selectedItemId
        val opacity = state.value.opacity
        val blur = state.value.blur
        val lastHistory = undoStack.lastOrNull()
        // An entry equal to the top of the stack is skipped, so repeated commits of an unchanged
        // selection do not grow the history.
        if (lastHistory != null && lastHistory.selectedItemId?.first == selectedItemId?.first && lastHistory.selectedItemId?.second == selectedItemId?.second && lastHistory.opacity == opacity && lastHistory.blur == blur) {
            return
        }
        undoStack.add(HistoryParams(selectedItemId, opacity, blur))
        // Lets observers, such as undo controls, react to the history length.
        historySize.value = undoStack.size
    }

    fun saveImageToGallery() {
        viewModelScope.launch {
            // Saving does nothing until a bitmap is loaded and a background is selected.
            val inputBitmap = state.value.editBitmap ?: return@launch
            val activeTab = state.value.selectedItemId?.first ?: return@launch
            val activeValue = state.value.selectedItemId?.second ?: return@launch

            state.update {
                it.copy(progressLoading = ImageState.Loading(0))
            }

            // A Color item is flattened with opacity; any other item treats the value as an image
            // URL and applies blur.
            val outputBitmap = when (activeTab) {
                is BackgroundItem.Color -> {
                    val opacity = state.value.opacity
                    withContext(Dispatchers.IO) {
                        removeBackgroundRepository.applyColorBackground(
                            bitmap = inputBitmap,
                            color = activeValue,
                            opacity = opacity
                        )
                    }
                }

                else -> {
                    val blur = state.value.blur
                    withContext(Dispatchers.IO) {
                        app.billing.subscription.EditBackgroundWithPhotoCoroutine(
                            repository = removeBackgroundRepository,
                            photoPath = activeValue,
                            originalBitmap = inputBitmap,
                            strength = blur
                        )(this)
                    }
                }
            }
            if (outputBitmap == null) {
                resetTransientState()
                emitError(errorCode = 1400, EditBackgroundAction.NoOp)
                return@launch
            }
            // PNG keeps the alpha channel. It is chosen when the colour itself is transparent or
            // opacity is below 100, for example 60f; opaque results use JPEG.
            val isTransparent =
                activeTab is BackgroundItem.Color && (Color.parseColor(activeValue) == Color.TRANSPARENT || state.value.opacity < 100f)
            val saveFormat =
                if (isTransparent) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
            val saveResult = withContext(Dispatchers.IO) {
                removeBackgroundRepository.saveBitmapToGallery(
                    outputBitmap, saveFormat
                )
            }
            if (saveResult != null) {
                state.update {
                    it.copy(
                        progressLoading = null,
                        saveImageResult = saveResult,
                        shouldShowSaveImagePopup = true
                    )
                }
            } else {
                emitError(errorCode = 1400, EditBackgroundAction.NoOp)
                resetTransientState()
            }
            // Only the composed output is recycled; inputBitmap still backs the editor.
            outputBitmap.recycle()
        }
    }

    fun applySelection(backgroundItem: BackgroundItem, value: String) {
        state.update {
            it.copy(
                selectedItemId = Pair(
                    backgroundItem, value
                )
            )
        }
        pushHistory()
    }

    /**
     * commit is true when the user finishes the gesture; intermediate values update state without
     * a history entry.
     */
    fun applyAdjustment(value: Float, commit: Boolean) {
        val selectedItemId = state.value.selectedItemId?.first
        val isColor = selectedItemId is BackgroundItem.Color
        if (isColor) {
            state.update { it.copy(opacity = value) }
        } else {
            // Blur updates are debounced by 100 ms, so only the last value in a fast series is
            // applied.
            backgroundJob?.cancel()
            backgroundJob = viewModelScope.launch {
                delay(100)
                state.update { it.copy(blur = value) }
            }
        }
        if (commit) {
            // Runs before the delayed blur update lands, so for a photo the pushed entry can still
            // hold the previous blur.
            pushHistory()
            when {
                isColor -> Firebase.analytics.logEvent("REMOVEBG_EDITBG_COLOR_CLICK_OPACITY", Bundle())
                // Index 1 is treated as the upload tab for analytics.
                state.value.selectedTabIndex == 1 -> Firebase.analytics.logEvent("REMOVEBG_EDITBG_UPLOAD_CLICK_BLURBG", Bundle())
                else -> Firebase.analytics.logEvent("REMOVEBG_EDITBG_IMAGE_CLICK_BLURBG", Bundle())
            }
        }
    }

    data class HistoryParams(
        val selectedItemId: Pair<BackgroundItem, String>?, val opacity: Float, val blur: Float
    )

    sealed class EditBackgroundAction : ErrorDetail {
        object NoOp : EditBackgroundAction()

    }
}
