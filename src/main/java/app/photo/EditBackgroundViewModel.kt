/*
 * Holds the editing state for putting a cut-out bitmap on a background: the background categories
 * (colours and photos), the chosen background with its opacity or blur, and an undo/redo history
 * of those choices. On creation it fills the categories with a fixed colour set and an empty
 * upload category, then appends photo categories fetched from the API and records the first
 * history entry. UI actions change the state through state.update and then call pushHistory, which
 * skips a repeat of the top entry and clears redo. Saving renders the bitmap with the chosen
 * background on the IO dispatcher and writes it to the gallery, reporting progress and errors
 * through state.
 */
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

    /**
     * Set by EditBitmapLoader; onCleared deletes the file at this path.
     */
    var savedImagePath: String? = null

    val state = MutableStateFlow(EditBackgroundUiModel())

    /**
     * The bottom entry is recorded at the end of init and undo never pops it, so the top entry is
     * always the current committed choice.
     */
    val undoStack = Stack<HistoryParams>()
    /**
     * Filled only by undo and emptied by any new history push or custom colour.
     */
    val redoStack = Stack<HistoryParams>()

    /**
     * Pending debounced blur update; it is cancelled by a commit and by undo/redo so a stale blur
     * cannot overwrite a restored one.
     */
    private var backgroundJob: Job? = null

    /**
     * Mirrors undoStack.size for observers; updated on push, undo and redo.
     */
    val historySize = MutableStateFlow(0)

    init {
        // Load initial data
        viewModelScope.launch {
            // Order matters: index 0 is the colour category and index 1 is the upload category,
            // the only one created with isLocalPhoto = true.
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
            // The initial selection is the first entry of the colour list.
            state.update {
                it.copy(
                    backgroundTypes = backgroundTypes,
                    selectedItemId = Pair(backgroundTypes.first(), "#00000000")
                )
            }
            // Fetch background from api
            val result = safeApiCall { apiCall.getBackgrounds() }
            // A failed or non-success call gives null, so only the two default categories remain.
            // Backgrounds with a repeated url keep their first occurrence, and groups keep
            // first-appearance order; for example A(url1, "Nature"), B(url1, "City"), C(url2,
            // null) becomes "Nature" [A] and "" [C].
            val backgroundList = (result as? CustomResult.Success<BackgroundResponse>)?.data
                ?.backgrounds
                ?.distinctBy { it.url }
                ?.groupBy { it.category }
                ?.map { BackgroundItem.Photo(it.key ?: "", it.value, false) }

            // Append the fetched categories to the types currently in the state
            val allBackgroundTypes = buildList<BackgroundItem>(10) {
                // Re-reads state, so the default categories stay in front of the fetched ones.
                addAll(state.value.backgroundTypes ?: emptyList())
                addAll(backgroundList ?: emptyList())
            }
            state.update {
                it.copy(backgroundTypes = allBackgroundTypes)
            }
            // Runs only after the fetch, so the bottom history entry holds whatever selection is
            // current at that point.
            pushHistory()
        }
    }

    /**
     * Clears only the progress indicator; saved results and the popup flag are left as they are.
     */
    private fun resetTransientState() {
        state.update {
            it.copy(
                progressLoading = null,
            )
        }
    }

    /**
     * Recycles the edit bitmap and deletes the file it was loaded from.
     */
    override fun onCleared() {
        state.value.editBitmap.let {
            it?.recycle()
        }
        savedImagePath?.let {
            val file = File(it)
            if (file.exists()) {
                file.delete()
            }
        }
    }

    /**
     * Records the current selection, opacity and blur unless they equal the top entry. For
     * example, committing opacity 50 twice in a row adds only one entry, and a real new entry
     * drops every redo step.
     */
    fun pushHistory() {
        val selectedItemId = state.value.selectedItemId
        val opacity = state.value.opacity
        val blur = state.value.blur
        val lastHistory = undoStack.lastOrNull()
        if (lastHistory != null && lastHistory.selectedItemId?.first == selectedItemId?.first && lastHistory.selectedItemId?.second == selectedItemId?.second && lastHistory.opacity == opacity && lastHistory.blur == blur) {
            return
        }
        undoStack.add(HistoryParams(selectedItemId, opacity, blur))
        clearRedo()
        historySize.value = undoStack.size
    }

    /**
     * Returns silently, before any progress is shown, if no bitmap or selection exists yet.
     */
    fun saveImageToGallery() {
        viewModelScope.launch {
            val inputBitmap = state.value.editBitmap ?: return@launch
            val activeTab = state.value.selectedItemId?.first ?: return@launch
            val activeValue = state.value.selectedItemId?.second ?: return@launch

            state.update {
                it.copy(progressLoading = ImageState.Loading(0))
            }

            // A colour tab applies the colour at the current opacity; any photo tab treats the
            // selected value as a photo path and applies the current blur.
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
            // A failed render clears progress and emits error code 1400 with NoOp.
            if (outputBitmap == null) {
                resetTransientState()
                emitError(errorCode = 1400, EditBackgroundAction.NoOp)
                return@launch
            }
            // PNG is used when the result may hold transparency: a colour that parses to
            // Color.TRANSPARENT, or opacity below 100. For example, "#FFFFFF" at 80 gives PNG and
            // at 100 gives JPEG; photo backgrounds always give JPEG.
            val isTransparent =
                activeTab is BackgroundItem.Color && (Color.parseColor(activeValue) == Color.TRANSPARENT || state.value.opacity < 100f)
            val saveFormat =
                if (isTransparent) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
            val saveResult = withContext(Dispatchers.IO) {
                removeBackgroundRepository.saveBitmapToGallery(
                    outputBitmap, saveFormat
                )
            }
            // On success progress is cleared, the result is stored and the save popup is
            // requested.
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
            // Only the rendered copy is recycled; the input bitmap stays in state for more edits.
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
     * A colour tab updates opacity at once. A photo tab debounces blur by 100 ms, each call
     * cancelling the last, so during a drag only the final value arrives. Only commit = true
     * writes history and logs analytics.
     */
    fun applyAdjustment(value: Float, commit: Boolean) {
        val selectedItemId = state.value.selectedItemId?.first
        val isColor = selectedItemId is BackgroundItem.Color
        if (isColor) {
            state.update { it.copy(opacity = value) }
        } else {
            backgroundJob?.cancel()
            backgroundJob = viewModelScope.launch {
                delay(100)
                state.update { it.copy(blur = value) }
            }
        }
        if (commit) {
            // For a photo the pending blur update is applied now, so the pushed entry holds the
            // committed blur.
            if (!isColor) {
                backgroundJob?.cancel()
                state.update { it.copy(blur = value) }
            }
            pushHistory()
            when {
                isColor -> Firebase.analytics.logEvent("REMOVEBG_EDITBG_COLOR_CLICK_OPACITY", Bundle())
                // Index 1 is the upload category's position in the list built in init.
                state.value.selectedTabIndex == 1 -> Firebase.analytics.logEvent("REMOVEBG_EDITBG_UPLOAD_CLICK_BLURBG", Bundle())
                else -> Firebase.analytics.logEvent("REMOVEBG_EDITBG_IMAGE_CLICK_BLURBG", Bundle())
            }
        }
    }

    /** Loads the cut-out at filePath as the image to put on a background. */
    fun loadImage(filePath: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Runs the load on the IO dispatcher; the loader writes both the bitmap and
            // savedImagePath.
            EditBitmapLoader(this@EditBackgroundViewModel, filePath)()
        }
    }

    /** Steps back to the previous committed selection; the bottom entry is never undone. */
    fun undo() {
        // For example, with [A, B, C] one undo leaves [A, B], puts C on redo and restores B; with
        // only [A] nothing happens.
        if (undoStack.size <= 1) return
        redoStack.push(undoStack.pop())
        applyHistory(undoStack.peek())
    }

    fun redo() {
        if (redoStack.isEmpty()) return
        val params = redoStack.pop()
        undoStack.push(params)
        applyHistory(params)
    }

    private fun applyHistory(params: HistoryParams) {
        // Drops a pending debounced blur so it cannot replace the restored value.
        backgroundJob?.cancel()
        state.update {
            it.copy(selectedItemId = params.selectedItemId, opacity = params.opacity, blur = params.blur)
        }
        historySize.value = undoStack.size
    }

    /** A committed change starts a new branch of history, so redo is cleared. */
    private fun clearRedo() {
        redoStack.clear()
    }

    /** Reloads the background categories (after a local photo was added). */
    fun reload() {
        viewModelScope.launch {
            val result = safeApiCall { apiCall.getBackgrounds() }
            // On failure the current list is kept as it is.
            val fetched = (result as? CustomResult.Success<BackgroundResponse>)?.data
                ?.backgrounds
                ?.distinctBy { it.url }
                ?.groupBy { it.category }
                ?.map { BackgroundItem.Photo(it.key ?: "", it.value, false) }
                ?: return@launch
            state.update { current ->
                val local = current.backgroundTypes.orEmpty().filter { it !is BackgroundItem.Photo || it.isLocalPhoto }
                current.copy(backgroundTypes = local + fetched)
            }
        }
    }

    /** Adds a colour from the picker (e.g. "#12AB34") in front of the colour list and selects it. */
    fun addCustomColor(color: String) {
        // A colour that cannot be parsed is ignored rather than stored and failing at save time.
        try {
            // A colour that cannot be parsed is ignored, so saveImageToGallery never gets a string
            // that fails in parseColor.
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            return
        }
        val types = state.value.backgroundTypes.orEmpty()
        // Only the first colour category is updated; without one the call does nothing.
        val colorIndex = types.indexOfFirst { it is BackgroundItem.Color }
        if (colorIndex < 0) return
        val colorItem = types[colorIndex] as BackgroundItem.Color
        // Moves the colour to the front without duplicating it, e.g. [#000000, #FFFFFF] plus
        // "#FFFFFF" gives [#FFFFFF, #000000].
        val updated = BackgroundItem.Color(colorItem.colorName, listOf(color) + colorItem.colors.filter { it != color })
        state.update {
            it.copy(
                backgroundTypes = types.toMutableList().apply { set(colorIndex, updated) },
                selectedTabIndex = colorIndex
            )
        }
        // Redo is cleared even when applySelection skips the push because the selection equals the
        // top entry.
        clearRedo()
        applySelection(updated, color)
    }

    /**
     * Copies a photo picked from the device into the image folder, adds it to the upload category
     * and selects it as the background.
     */
    fun addLocalPhoto(uri: android.net.Uri) {
        viewModelScope.launch {
            // The timestamp in the name keeps each picked photo in its own file.
            val file = File(bitmapHandler.getImageDirectory(), "background_${System.currentTimeMillis()}.jpg")
            val saved = withContext(Dispatchers.IO) {
                file.parentFile?.mkdirs()
                // Any exception during the copy is treated as a failed save, and the photo is then
                // not added.
                runCatching { bitmapHandler.compressUriToFile(uri, 2048, file) }.getOrDefault(false)
            }
            if (!saved) return@launch
            val types = state.value.backgroundTypes.orEmpty()
            val localIndex = types.indexOfFirst { it is BackgroundItem.Photo && it.isLocalPhoto }
            // Requires the upload category from init; without it the copied file is left unused.
            if (localIndex < 0) return@launch
            val local = types[localIndex] as BackgroundItem.Photo
            val photo = ixvelio.app.remove.data.PhotoBackground(local.photoName, file.name, file.absolutePath, file.absolutePath, true)
            // The new photo goes first in the upload category.
            val updated = BackgroundItem.Photo(local.photoName, listOf(photo) + local.backgrounds, true)
            state.update {
                it.copy(
                    backgroundTypes = types.toMutableList().apply { set(localIndex, updated) },
                    selectedTabIndex = localIndex
                )
            }
            // The absolute path becomes the selected value, which saveImageToGallery later passes
            // as photoPath.
            applySelection(updated, file.absolutePath)
        }
    }

    /**
     * Data-class equality is not used by pushHistory, which compares each field itself.
     */
    data class HistoryParams(
        val selectedItemId: Pair<BackgroundItem, String>?, val opacity: Float, val blur: Float
    )

    sealed class EditBackgroundAction : ErrorDetail {
        /**
         * Action passed with error code 1400 whenever a render or save fails.
         */
        object NoOp : EditBackgroundAction()

    }
}
