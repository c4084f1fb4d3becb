/*
 * Fits the save-finish dialog to the system bars. The status-bar spacer takes the top inset as its
 * height, and the content layout takes the bottom inset as its bottom margin.
 */
package app.ui

import android.view.View
import android.view.WindowInsets
import android.widget.LinearLayout

internal class WindowInsetsListener(private val owner: SaveFinishDialogFragment) :
    View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        val statusBar = owner.binding.statusBar
        val params = statusBar.layoutParams as LinearLayout.LayoutParams
        // A zero top inset keeps the spacer's previous height instead of collapsing it to 0.
        if (insets.systemWindowInsetTop != 0) {
            params.height = insets.systemWindowInsetTop
        }
        statusBar.layoutParams = params

        val contentLayout = owner.binding.contentLayout
        val contentLayoutParams = contentLayout.layoutParams as LinearLayout.LayoutParams
        contentLayoutParams.bottomMargin = insets.systemWindowInsetBottom
        contentLayout.layoutParams = contentLayoutParams
        return insets
    }
}
