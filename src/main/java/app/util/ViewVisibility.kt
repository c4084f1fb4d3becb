/*
 * Extension shortcuts for visibility; hide frees the view's layout space instead of leaving a gap
 * as INVISIBLE would.
 */
package app.util

import android.view.View

/** Removes the view from layout (GONE). */
fun View.hide() {
    visibility = View.GONE
}

/** Makes the view visible. */
fun View.show() {
    visibility = View.VISIBLE
}
