/*
 * Extension helpers that set a view's visibility through androidx isVisible, where false means
 * GONE.
 */
package quarovik

import android.view.View
import androidx.core.view.isVisible

/** Shows the view when condition holds, else removes it from layout (GONE). */
fun View.visible(condition: Boolean) {
    isVisible = condition
}

/** Removes the view from layout (GONE). */
fun View.gone() {
    isVisible = false
}
