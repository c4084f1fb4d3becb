/*
 * A sealed hierarchy for a screen's image flow: Idle, Error, and three Progress kinds that a when
 * over Progress can match together.
 */
package state

import androidx.annotation.StringRes

/**
 * What the shared image flow of a screen shows: nothing, or an error with its text.
 */
sealed class ImageState {
    object Idle : ImageState()

    /**
     * messageRes is a string resource id, which the screen resolves into its text.
     */
    data class Error(@StringRes val messageRes: Int) : ImageState()

    /**
     * Work under way that the screen shows as a blocking progress popup.
     */
    sealed class Progress : ImageState()

    /**
     * Loading input; additionalResId is an extra line of text, 0 for none.
     */
    data class Loading(@StringRes val additionalResId: Int = 0) : Progress()

    /**
     * Saving the result; progress is a percentage.
     */
    data class Saving(val progress: Int = 0) : Progress()

    /**
     * Processing the image; progress is a percentage.
     */
    data class Processing(val progress: Int = 0) : Progress()
}
