package anime.effects.ui

import common.UiEvent

/**
 * What the style picker screen does after showing an error.
 */
sealed class EffectSelectionEvent : UiEvent {
    /** The style list could not be loaded: close the picker once the error is dismissed. */
    object Dismiss : EffectSelectionEvent()
}
