/*
 * Shows a short success message in a dialog that cannot be cancelled, does not dim the screen
 * behind it and closes itself after three seconds. The companion show stores the title in the
 * arguments under "bundle_title", and onViewCreated reads it back into the text view.
 */
package quarovik

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.SaveImageSuccessDialogBinding

class SaveImageSuccessDialogFragment: DialogFragment() {

    companion object {

        /**
         * A null title is shown as empty text. (Not @JvmStatic: a static show(FragmentManager,
         * String) would clash with DialogFragment's own.)
         */
        fun show(fm: FragmentManager, title: String?) {
            SaveImageSuccessDialogFragment().apply {
                arguments = bundleOf("bundle_title" to title)
                // Shown with a null tag, so it cannot later be found by tag.
                show(fm, null)
            }
        }
    }

    /**
     * Inflated once per fragment instance; onCreateView returns this same root.
     */
    private val binding by lazy {
        SaveImageSuccessDialogBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.LoadingDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Back presses and outside taps do nothing; only the timer below closes the dialog.
        isCancelable = false
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, once the dialog's window exists.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.vContent.text = arguments?.getString("bundle_title") ?: ""

        // The three-second wait runs only while the view is started and is cancelled if the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            delay(3000L)
            dismiss()
        }
    }
}
