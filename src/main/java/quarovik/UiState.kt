package quarovik

import common.PopupState

/**
 * State of the anime result screen, held by QuaroVikViewModel. tab 1 is the still image, any other
 * tab the video.
 */
data class UiState(
    val tempImagePath: String,
    val results: List<ResultItem> = emptyList(),
    val selected: ResultItem? = null,
    val sourceImageId: String = "",
    val popup: PopupState.Popup? = null,
    val isProcessing: Boolean = false,
    val isEnhancing: Boolean = false,
    val isSaving: Boolean = false,
    val showTooltip: Boolean = false,
    val tab: Int = 1,
    val isAnimeRequested: Boolean = false,
    val retryAfter: Long? = null,
)
