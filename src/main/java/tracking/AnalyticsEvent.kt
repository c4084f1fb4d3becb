package tracking

import analytics.LogEventCallback
import callbacks.SnackbarCallback

/** Snackbar callback that logs [name] as an analytics event without parameters. */
class AnalyticsEvent(name: String) : SnackbarCallback by LogEventCallback(name, null, 2)
