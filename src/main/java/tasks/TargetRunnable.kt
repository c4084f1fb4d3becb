/*
 * Runs when the snackbar's timer fires: it calls dismiss() first, then the optional onAction
 * callback, which is skipped when it is null.
 */
package tasks

import app.remove.click.CustomSnackbar

/**
 * The snackbar's timed dismiss (kind 1, the only kind): dismisses it and reports the automatic
 * dismiss through its action callback.
 */
class TargetRunnable(private val snackbar: CustomSnackbar, private val kind: Int) : Runnable {
    override fun run() {
        snackbar.dismiss()
        snackbar.onAction?.onTriggered()
    }
}
