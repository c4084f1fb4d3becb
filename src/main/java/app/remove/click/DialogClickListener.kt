/*
 * Invoked with the laid-out root view, it starts the message's enter animation and posts the
 * dismiss runnable on that root.
 */
package app.remove.click

import android.app.Activity
import android.view.View

/**
 * Runs once the snackbar's container has been laid out: fades the message in and schedules the
 * automatic dismiss.
 */
class DialogClickListener(private val snackbar: CustomSnackbar, private val activity: Activity) : (View) -> Unit {
    override fun invoke(root: View) {
        // This skips the work for a closing activity, so no animation starts and no delayed
        // dismiss is queued.
        if (activity.isFinishing) return
        snackbar.snackMessageView.startAnimation(snackbar.enterAnimation)
        // The message stays up for 3000 ms, which is three seconds.
        root.postDelayed(snackbar.dismissRunnable, 3000L)
    }
}
