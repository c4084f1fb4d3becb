package state

/**
 * State of the app that BaseActivity.onAppStateChanged passes to the screens.
 */
sealed class AppState
