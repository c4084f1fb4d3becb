/*
 * A timed dialog fragment. show creates it with a callback, onViewCreated starts a delay on the
 * view's lifecycle scope, and when the delay ends the dialog dismisses itself and then runs the
 * callback once.
 */
package loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import ixvelio.app.remove.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The short "transforming into anime" screen shown between picking a photo and the anime screen.
 * It cannot be cancelled; after [DISPLAY_MILLIS] it closes and runs the callback given to [show].
 */
class AnimeLoadingDialog : DialogFragment() {

    /**
     * Held only in memory and never in saved state, so it is lost when the fragment is recreated.
     */
    private var onFinished: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_anime_loading, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view lifecycle scope cancels the delay if the view is destroyed first, so the
        // callback never runs for a dialog whose view went away.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(DISPLAY_MILLIS)
            // A dialog recreated after a configuration change has no callback and only closes.
            val callback = onFinished
            // Cleared before the callback is invoked, so the callback runs at most once for this
            // instance.
            onFinished = null
            // Allowing state loss avoids a failure when the delay ends after the host's state was
            // saved.
            dismissAllowingStateLoss()
            callback?.invoke()
        }
    }

    companion object {
        const val DISPLAY_MILLIS = 1500L
        private const val TAG = "AnimeLoadingDialog"

        fun show(fragmentManager: FragmentManager, onFinished: () -> Unit): AnimeLoadingDialog {
            val dialog = AnimeLoadingDialog()
            dialog.onFinished = onFinished
            dialog.show(fragmentManager, TAG)
            return dialog
        }
    }
}
