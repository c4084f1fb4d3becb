package ixvelio.app.remove.screen.removebg.crop

import android.view.View

/**
 * Runs action for a click and ignores further clicks on this view for 500 ms, so a double tap
 * does not run it twice (e.g. navigate back twice).
 */
fun View.stopClickEvent(action: () -> Unit) {
    if (!isEnabled) return
    isEnabled = false
    try {
        action()
    } finally {
        postDelayed({ isEnabled = true }, 500)
    }
}
