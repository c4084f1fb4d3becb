/*
 * Drives a screen that applies server-side styles to a temporary image, saves the shown result to
 * the gallery and schedules interstitial ads. loadInitialData fills in the original path and the
 * style list and sets the ad threshold. After that, restyle either reuses a cached result for a
 * style or uploads to the API, decodes the returned image into a temp file and publishes its path.
 * All screen data lives in one RestyleUIState StateFlow changed through update and copy, while ad
 * visibility has its own flow that restyle raises and hideInterstitialAds lowers.
 */
package app.ui.restyle

import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.billing.subscription.ImageStore
import app.billing.subscription.RemoteConfigRepository
import app.event.ErrorEvent
import app.model.SaveImageResult
import apiclient.ApiService
import apiclient.safeApiCall as callApi
import apiclient.safeApiCallRetriable as callApiResult
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.karumi.dexter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import ixvelio.app.remove.data.Effect
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.repository.SubscriptionRepository
import util.BitmapUtils
import util.ViewBindings

class RestyleViewModel(
    bitmapHandler: ImageStore,
    subscriptionRepository: SubscriptionRepository,
    private val context: Context,
    rest: ApiService,
) :
    BaseViewModel(bitmapHandler, subscriptionRepository, context, rest) {

    private val imageStore get() = bitmapHandler
    private val apiClient get() = apiCall

    data class RestyleUIState(
        val originalImagePath: String = "",
        val restyledImagePath: String = "",
        val selectedStyle: String = "",
        val availableStyles: List<Effect> = emptyList(),
        val saveResult: SaveImageResult? = null,
        val saved: Boolean = false,
        val isLoading: Boolean = false,
        @StringRes val loadingMessageResId: Int? = null,
        val errorCode: Int? = null
    )

    /**
     * Server id of the uploaded image, kept from the last successful restyle; while it is null or
     * empty the next request uploads the image file instead of referring to it.
     */
    private var restyledImageId: String? = null

    private val uiStateFlow = MutableStateFlow(RestyleUIState())
    val uiState = uiStateFlow.asStateFlow()

    /** The writable state, for the screen's observer that clears a result once it is shown. */
    val _uiState: MutableStateFlow<RestyleUIState> get() = uiStateFlow

    private val _adShowing = MutableStateFlow(false)
    val adShowing: StateFlow<Boolean> = _adShowing.asStateFlow()

    /**
     * Maps style id to saved temp file path; a hit in restyle skips the network call and the ad
     * counter.
     */
    private val restyledPaths = mutableMapOf<String, String>()
    /**
     * Counts restyle requests that reach the server; cached hits do not increment it.
     */
    private var restyleCount = 0
    /**
     * Value of restyleCount at which the next ad shows; it stays -1 when no ad config is loaded, a
     * value the count, starting at 0 and only growing, does not reach.
     */
    private var adThreshold = 0

    fun loadInitialData() {
        val bundleStart = Bundle()
        Firebase.analytics.logEvent("EDITOR_LOAD_IMAGE", bundleStart)
        // Set the original image path in the background
        viewModelScope.launch(Dispatchers.Default) {
            // Reading the temp path runs on Dispatchers.Default, off the main thread; the style
            // request is launched separately, so the two updates may land in either order, and
            // update keeps each from overwriting the other's fields.
            uiStateFlow.update { it.copy(originalImagePath = imageStore.getTempImagePath()) }
        }

        // Fetch the available styles
        viewModelScope.launch {
            uiStateFlow.update { it.copy(isLoading = true) }
            // Uses the non-retriable wrapper; an absent style list becomes an empty one, and on
            // error the loading flag is cleared and the error is sent with Dismiss.
            val response = callApi { apiClient.getRestyleStyles() }
            when (response) {
                is CustomResult.Success -> {
                    uiStateFlow.update {
                        it.copy(
                            availableStyles = response.data.styles.orEmpty(),
                            isLoading = false
                        )
                    }
                }
                is CustomResult.Error -> {
                    uiStateFlow.update { it.copy(isLoading = false) }
                    emitError(response.errorCode, UiEvent.Dismiss)
                }
            }
        }

        // Example: atFirstRestyleTime 2 makes the third server request (count 0, 1, 2) show an ad.
        adThreshold = RemoteConfigRepository.instance.interstitialAdsConfig?.atFirstRestyleTime ?: -1
    }

    fun restyle(styleId: String) {
        viewModelScope.launch {
            // Restore styled image from cache if previously processed
            if (restyledPaths.containsKey(styleId)) {
                val path = restyledPaths[styleId].orEmpty()
                uiStateFlow.update { it.copy(restyledImagePath = path, selectedStyle = styleId, saved = false) }
                return@launch
            }

            // Show an interstitial ad once the restyle count reaches the threshold
            if (restyleCount == adThreshold) {
                adThreshold += RemoteConfigRepository.instance.interstitialAdsConfig?.afterRestyleTimes ?: -1
                _adShowing.emit(true)
            }

            restyleCount++
            uiStateFlow.update {
                it.copy(
                    selectedStyle = styleId,
                    saved = false,
                    isLoading = true,
                    loadingMessageResId = ixvelio.app.remove.R.string.popup_loading_restyle,
                    errorCode = null
                )
            }

            val response = callApiResult {
                // Only requests made before an image id is known send the file; later ones send
                // image_id so the server can reuse that image with the new style_id.
                val uploadImageFile = if (restyledImageId.isNullOrEmpty()) ViewBindings.createFilePart(imageStore.getTempImageFile(), "input_image") else null
                val imageIdPart = if (!restyledImageId.isNullOrEmpty()) MultipartBody.Part.createFormData("image_id", restyledImageId.orEmpty()) else null
                val styleIdPart = MultipartBody.Part.createFormData("style_id", styleId)
                apiClient.restyleImage(uploadImageFile, imageIdPart, styleIdPart)
            }

            when (response) {
                is CustomResult.Success -> {
                    // Stored even when the image data below is empty, so the next request may
                    // still reuse this id.
                    restyledImageId = response.data.imageId
                    val base64Image = response.data.outputImage
                    // An empty output is reported with error code 1400 and the style id, and
                    // nothing is cached.
                    if (base64Image.isNullOrEmpty()) {
                        uiStateFlow.update { it.copy(isLoading = false) }
                        emitError(1400, UiEvent.Restyle(styleId))
                        return@launch
                    }
                    // The decoded bitmap is written to a temp file and recycled right after, so
                    // only its path is kept in the cache and the state.
                    val bitmap = BitmapUtils.loadBitmap(base64Image, context)
                    val path = imageStore.saveTempBitmap(bitmap)
                    bitmap.recycle()

                    restyledPaths[styleId] = path.orEmpty()
                    uiStateFlow.update {
                        it.copy(
                            restyledImagePath = path.orEmpty(),
                            isLoading = false,
                            errorCode = null
                        )
                    }
                }

                is CustomResult.Error -> {
                    uiStateFlow.update { it.copy(isLoading = false) }
                    // Failures leave the cache and restyledImageId untouched, so asking for the
                    // same style again goes back to the server, and the request has already
                    // counted toward the ad threshold.
                    emitError(response.errorCode, UiEvent.Restyle(styleId))
                }
            }
        }
    }

    /**
     * Tells emitError which action failed: Restyle carries the style id, and Dismiss is used when
     * the style list cannot load.
     */
    sealed class UiEvent : ErrorEvent {
        data class Restyle(val styleName: String) : UiEvent()
        object Dismiss : UiEvent()
    }

    fun saveImage() {
        viewModelScope.launch {
            // Reads the file behind the current restyled path, so it saves whatever result is
            // shown at the moment of the call.
            val bitmap = imageStore.loadBitmap(uiState.value.restyledImagePath)
            val result = imageStore.saveToGallery(bitmap, context.getString(R.string.app_name))
            // saved stays true until the next restyle or cache hit resets it.
            uiStateFlow.update { it.copy(saveResult = result, saved = true) }
        }
    }

    /**
     * Lowers the flag raised in restyle; until this is called, adShowing stays true.
     */
    fun hideInterstitialAds() {
        viewModelScope.launch {
            _adShowing.emit(false)
        }
    }
}
