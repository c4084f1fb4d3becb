package common

import androidx.annotation.StringRes

/**
 * A popup a screen shows while work runs.
 */
sealed class PopupState {
    /** A loading popup showing the given string resource. */
    data class Popup(@StringRes val message: Int) : PopupState()
}
