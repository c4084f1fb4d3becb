package app.base

/**
 * Ads requests a view model sends to its screen; Shown asks for an interstitial.
 */
sealed class AdsEvent {
    object Shown : AdsEvent()
}
