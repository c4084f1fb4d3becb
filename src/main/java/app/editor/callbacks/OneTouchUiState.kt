package app.editor.callbacks

import ixvelio.app.remove.network.model.DetectObjectModel
import ixvelio.app.remove.network.model.EraseObjectResponseV5

/**
 * The one-touch panel's state. event is 0 before any scan, then 1 scanning, 2 no suggestion,
 * 3 suggestions ready, 4 erase done, 5 failure or no network. objects are the suggested objects,
 * oneTouchSelectedIds the mask ids the server suggested, and response the last one-touch erase.
 */
data class OneTouchUiState(
    val event: Int = 0,
    val objects: List<DetectObjectModel>? = null,
    val oneTouchSelectedIds: List<String>? = null,
    val response: EraseObjectResponseV5? = null
)
