package state

import androidx.annotation.StringRes

/**
 * What the shared image flow of a screen shows: nothing, or an error with its text.
 */
sealed class ImageState {
    object Idle : ImageState()

    data class Error(@StringRes val messageRes: Int) : ImageState()
}
