/*
 * Runs the anime-transform result screen. On creation it sends the input image or a known source
 * id to the API, decodes the first returned image, saves it locally and records it as a result.
 * For the selected result it can then make a video, download it, save it to the gallery and share
 * it. All screen state lives in one MutableStateFlow of UiState, which is also exposed writable.
 * Video generation needs the source and image ids from a finished transform, and saving a video
 * needs the file from that generation.
 */
package quarovik

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import common.PopupState
import common.UiEvent
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import apiclient.ApiService
import apiclient.safeApiCallRetriable as safeApiCall
import okhttp3.MultipartBody
import app.billing.subscription.downloadAnimeVideoCoroutine
import app.billing.subscription.AnimeRepository
import app.billing.subscription.ImageStore
import app.billing.subscription.RemoteConfigRepository
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.repository.SubscriptionRepository
import util.BitmapUtils
import util.ViewBindings
import util.ShareUtils

/**
 * The constructor arguments go to BaseViewModel; members reach them as bitmapHandler and apiCall,
 * which the base class provides.
 */
class QuaroVikViewModel(
    bitmapHandler: ImageStore,
    subscriptionRepository: SubscriptionRepository,
    @JvmField val context: Context,
    call: ApiService,
    val animeRepository: AnimeRepository
) : BaseViewModel(bitmapHandler, subscriptionRepository, context, call) {

    /**
     * Failed transforms emit ErrorEvent and failed video steps emit CloseEvent, each passed to
     * emitError with the error code.
     */
    sealed class ResultEvent : UiEvent {
        object ErrorEvent : ResultEvent()
        object CloseEvent : ResultEvent()
    }

    /**
     * Only tempImagePath comes from the image store; every other field starts at its UiState
     * default.
     */
    private val _state = MutableStateFlow(UiState(tempImagePath = bitmapHandler.getTempImagePath()))
    val uiState: StateFlow<UiState> get() = _state

    /** The writable screen state, for the Java click listeners that step the selected result. */
    val state: MutableStateFlow<UiState> get() = _state

    /**
     * Lazy, so remote config is read on the first use of isResultModelsVisible and then kept for
     * this view model's life.
     */
    private val config by lazy { RemoteConfigRepository.instance.getAnimeTransformConfig() }

    /** The image/video switch is shown only when remote config enables anime videos. */
    val isResultModelsVisible: StateFlow<Boolean> by lazy { MutableStateFlow(config.isVideoEnabled == true) }

    /** Lets the screen clear one-shot flags (saved, tooltip, rate limit) once it has handled them. */
    fun updateUiState(function: (UiState) -> UiState) {
        // StateFlow.update may run the function more than once under contention, so callers should
        // pass a pure copy function.
        _state.update(function)
    }

    init {
        // With no effect chosen, this only sets isAnimeRequested, and the screen must call
        // processAnime again later.
        processAnime()
    }

    /**
     * Any open popup is cleared as well.
     */
    fun setProcessing(isProcessing : Boolean){
        _state.update {
            it.copy(popup = null, isProcessing =  isProcessing)
        }
    }

    /**
     * Each optional argument defaults to the current state value, so callers change only what they
     * pass; isEncoding is written to isEnhancing.
     */
    fun upsertResult(
        item: ResultItem,
        sourceImageId: String = _state.value.sourceImageId,
        isEncoding: Boolean = _state.value.isEnhancing,
        isSaving: Boolean = _state.value.isSaving,
        popup: PopupState.Popup? = _state.value.popup,
        showTooltip: Boolean = _state.value.showTooltip
    ) {
        // Results are matched by path. With [A at p1], an item at p1 replaces A, while an item at
        // p2 is appended. Either way the item becomes selected.
        val updatedResults = _state.value.results.toMutableList().also { list ->
            val index = list.indexOfFirst { it.path == item.path }
            if (index != -1) {
                list[index] = item
            } else {
                list.add(item)
            }
        }
        _state.update {
            it.copy(
                results = updatedResults,
                selected = item,
                sourceImageId = sourceImageId,
                popup = popup,
                isEnhancing = isEncoding,
                isSaving = isSaving,
                showTooltip = showTooltip
            )
        }
    }

    override fun onCleared() {
        // Only the filePath of each result is deleted, empty ones are skipped, and a failed delete
        // is ignored.
        _state.value.results
            .map { it.filePath }
            .filter { it.isNotEmpty() }
            .forEach { path ->
                runCatching { File(path).delete() }
            }
    }

    fun getAnimeVideoIfNeeded() {
        // Does nothing when nothing is selected or the selection already has a video URL.
        val selected = _state.value.selected ?: return
        if (selected.videoUrl.isNotEmpty()) return
        viewModelScope.launch {
            // With no effect chosen, the style is sent as an empty string.
            val style = animeRepository.animeContext.effect?.styleId ?: ""

            // Both ids exist only after a successful transform; without them it returns before any
            // popup is shown.
            val sourceId = _state.value.sourceImageId?.takeIf { it.isNotEmpty() } ?: return@launch
            val imageId = selected.imageId.takeIf { it.isNotEmpty() } ?: return@launch
            // The loading popup keeps the current tab.
            showLoadingPopup(R.string.popup_loading_generate_video, _state.value.tab)
            when (val response = safeApiCall {
                apiCall.generateAnimeVideo(sourceId, imageId, style)
            }) {
                is CustomResult.Success -> {
                    // A missing URL becomes an empty string, which is still passed to the
                    // download.
                    val videoUrl = response.data.videoUrl
                        ?: ""
                    // If the download throws, processing stops and code 1400 closes the screen. On
                    // success, the copy with the URL and local file replaces the selection by path
                    // and clears the popup.
                    runCatching {
                        animeRepository.downloadAnimeVideoCoroutine(videoUrl)
                    }.onSuccess { localPath ->
                        upsertResult(
                            item = selected.copy(
                                videoUrl = videoUrl,
                                filePath = localPath ?: ""
                            ),
                            popup = null
                        )
                    }.onFailure {
                        setProcessing(false)
                        emitError(1400, ResultEvent.CloseEvent)
                    }
                }

                is CustomResult.Error -> {
                    setProcessing(false)
                    emitError(response.errorCode, ResultEvent.CloseEvent)
                }
            }
            // Logged after both success and failure.
            Firebase.analytics.logEvent("ANIME_EDITOR_GENERATE_VIDEO", Bundle())
        }
    }

    fun processAnime() {
        // While any popup is open, a second request is not started.
        if (_state.value.popup != null) return
        if (animeRepository.animeContext.effect == null) {
            _state.update { it.copy(isAnimeRequested = true) }
            return
        }
        viewModelScope.launch {
            // Forces tab 1, the still-image tab, while the transform runs.
            showLoadingPopup(R.string.popup_loading_anime_transform, 1)
            val effectConfig = animeRepository.animeContext
            val effect = effectConfig.effect
            val sourceId = _state.value.sourceImageId?.takeIf { it.isNotEmpty() }
            // After the first transform, sourceImageId is stored, so later runs send that id.
            val sourcePartId = sourceId?.let { MultipartBody.Part.createFormData("image_id", it) }
            // The image itself is uploaded only when there is no source id to refer to
            val sourcePartImage = if (sourcePartId == null) {
                ViewBindings.createFilePart(bitmapHandler.getInputImage(), "input_image")
            } else {
                null
            }
            val effectPartStyle = MultipartBody.Part.createFormData("style", effect?.styleId ?: "")
            val runConfig = effectConfig.renderType?.key

            val runConfigPart = MultipartBody.Part.createFormData("run_config", runConfig ?: "")
            // Sets the number of results requested; only the first returned image is used below.
            val nResultsPart = MultipartBody.Part.createFormData("n_results", effectConfig.nResult)
            when (val response = safeApiCall {
                apiCall.generateAnime(
                    sourcePartId,
                    sourcePartImage,
                    effectPartStyle,
                    runConfigPart,
                    nResultsPart
                )
            }) {
                is CustomResult.Success -> {
                    // Only the first output image is used.
                    val outputImage = response.data.outputImages?.firstOrNull()
                    val bitmap =
                        outputImage
                            ?.image
                            ?.let { runCatching { BitmapUtils.loadBitmap(it, context) }.getOrNull() }
                            ?: run {
                                setProcessing(true)
                                emitError(1400, ResultEvent.ErrorEvent)
                                return@launch
                            }
                    // A failed save gives an empty path. The bitmap is recycled because only the
                    // saved file is kept.
                    val localPath = bitmapHandler.saveBitmap(bitmap) ?: ""
                    bitmap.recycle()
                    // The returned imageId becomes sourceImageId, which later transforms and
                    // getAnimeVideoIfNeeded rely on.
                    upsertResult(
                        item = ResultItem(
                            path = localPath,
                            imageId = outputImage?.imageId ?: ""
                        ),
                        sourceImageId = response.data.imageId ?: "",
                        popup = null,
                        showTooltip = !IxveLioApplication.instance
                            .getSharedPreferences("snap_edit", 0)
                            .getBoolean("IS_ANIME_REFRESH_TOOLTIP_SHOWED", false)
                    )
                }
                is CustomResult.Error -> {
                    setProcessing(true)
                    response.statusCode.let {
                        // A 429 with retryAfter stores the wait in state instead of emitting an
                        // error; any other error is emitted with its code.
                        if (it != null && it == 429 && response.retryAfter != null) {
                            _state.update { state -> state.copy(retryAfter = response.retryAfter) }
                        } else {
                            emitError(response.errorCode, ResultEvent.ErrorEvent)
                        }
                    }
                }
            }
            Firebase.analytics.logEvent(
                "ANIME_EDITOR_TRANSFORM_IMAGE", bundleOf(
                    "style_id" to (effectConfig.effect?.styleId ?: ""),
                    "quality" to (effectConfig.renderType?.key ?: "")
                )
            )
        }
    }

    fun onSaveClicked() {
        // Tab 1 shows the still image, any other tab the video
        if (_state.value.tab == 1) {
            viewModelScope.launch {
                // A saved image raises the screen's image-saved popup (isEnhancing).
                bitmapHandler.saveToGallery(_state.value.selected?.path.orEmpty())?.let { _state.update { it.copy(isEnhancing = true) } }
            }
            Firebase.analytics.logEvent("ANIME_EDITOR_CLICK_SAVE_IMAGE", Bundle())

        } else {
            // Goes through saveVideoToGallery with isSaving true and no callback.
            saveVideoToGallery(isSaving = true, onSuccess = null)
            Firebase.analytics.logEvent("ANIME_EDITOR_CLICK_SAVE_VIDEO", Bundle())

        }
    }

    fun saveVideoToGallery(isSaving: Boolean, onSuccess: (() -> Unit)?) {
        val selected: ResultItem? = _state.value.selected
        selected ?: return
        // A video that is already saved is not downloaded again; only isSaving is set and the
        // callback runs.
        if (selected.savedVideoPath.isNotEmpty()) {
            _state.update { updateState ->
                updateState.copy(isSaving = isSaving)
            }
            onSuccess?.invoke()
            return
        }
        viewModelScope.launch {
            // Uses the local file from getAnimeVideoIfNeeded; with no file yet it returns silently
            // and never runs the callback.
            val videoUrl = selected.filePath.takeIf { it.isNotEmpty() } ?: return@launch
            runCatching {
                // A failed download changes no state and skips the callback.
                animeRepository.downloadVideoTo(videoUrl)
            }.onSuccess { savedPath ->
                upsertResult(
                    item = selected.copy(savedVideoPath = savedPath),
                    isSaving = isSaving
                )
                onSuccess?.invoke()
            }
        }
    }

    fun setTab(tab: Int) {
        _state.update {
            it.copy(tab = tab)
        }
    }

    fun shareResult(destination: Int) {
        if (_state.value.tab == 1) {
            _state.value.selected?.path?.takeIf { it.isNotEmpty() }
                ?.let { ShareUtils.share(context, it, "image/*", destination) }
            Firebase.analytics.logEvent("ANIME_EDITOR_CLICK_SHARE_IMAGE", Bundle())
        } else {
            // Sharing waits for the save. The callback reads the state after upsertResult, so it
            // sees the new savedVideoPath.
            saveVideoToGallery(isSaving = false) {
                _state.value.selected?.savedVideoPath?.takeIf { it.isNotEmpty() }
                    ?.let { ShareUtils.share(context, it, "video/*", destination) }
            }
            Firebase.analytics.logEvent("ANIME_EDITOR_CLICK_SHARE_VIDEO", Bundle())
        }
    }

    /**
     * Opening the popup also switches tab and clears isProcessing.
     */
    fun showLoadingPopup(message: Int, tab: Int) {
        _state.update {
            it.copy(
                popup = PopupState.Popup(message),
                tab = tab,
                isProcessing = false
            )
        }
    }
}
