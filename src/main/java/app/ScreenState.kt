package app

/**
 * One-off states the Remove Object editor emits to its screen.
 */
enum class ScreenState {
    InternetError,
    NoObjectDetected,
    DetectedObject,
    DeleteObjectSuccess,
    ShowInterstitialAds,
    SavingImage,
    HideSavingImage,
    SaveDone
}
