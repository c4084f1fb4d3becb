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
    SaveDone,
    // Emitted after a revert, a new image, a redo and an undo of the edit history.
    ResetDone,
    PickupDone,
    RedoDone,
    UndoDone,
    // Ask the screen to close, and to offer a rewarded ad for one more free download.
    NavFinish,
    ShowRewardDialog
}
