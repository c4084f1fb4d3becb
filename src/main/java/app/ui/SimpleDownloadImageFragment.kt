/*
 * Shows a bottom sheet where the user picks a free or pro download option and forwards the choice
 * to a DownloadImageListener. The host context becomes the listener in onAttach if it implements
 * the interface, and each click calls that listener. When the view is created, the sheet logs a
 * launch analytics event tagged with the service mode from its arguments. It then watches the view
 * model's discount value while the fragment is started, to drive a sale badge. The service mode
 * must be supplied through newInstance, which stores it under the key that serviceMode reads.
 */
package app.ui

import app.remove.ui.launchAndRepeatOnLifecycleStarted as launchAndRepeatOnFragmentStarted
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import databinding.DownloadEnhanceImageSelectionBinding
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.R

class SimpleDownloadImageFragment : BottomSheetDialogFragment() {

    /**
     * The view is inflated with no parent on first access, so onCreateView can simply return its
     * root.
     */
    val binding by lazy {
        DownloadEnhanceImageSelectionBinding.bind(
            layoutInflater.inflate(
                R.layout.download_enhance_image_selection_dialog,
                null,
                false
            )
        )
    }
    /**
     * Stays null if the host context doesn't implement DownloadImageListener and nothing assigns
     * it; the click handlers then do nothing.
     */
    @JvmField var listener: DownloadImageListener? = null
    private val viewModel: EnhanceImageProcessor by viewModel()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DownloadImageListener) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            vFree.setOnClickListener { listener?.onFreeSelected() }
            vPro.setOnClickListener { listener?.onProSelected() }
        }
        // Session and image ids are sent as empty strings; only service_mode carries a value.
        val bundle = Bundle()
        bundle.putString("session_id", "")
        bundle.putString("image_id", "")
        bundle.putAll(
            bundleOf(
                "service_mode" to serviceMode
            )
        )
        Firebase.analytics.logEvent("POPUP_SELECT_TIER_LAUNCH", bundle)
        // collectLatest drops an unfinished update when a newer discount arrives, and collection
        // pauses while the fragment is below STARTED.
        launchAndRepeatOnFragmentStarted {
            viewModel.discountPercent.collectLatest { discount ->
                binding.tvSale.apply {
                    // A discount of 0 or less hides the badge, but its text is still formatted
                    // with that value.
                    isVisible = discount > 0
                    text = getString(R.string.premium_plan_badge_sale, discount)
                }
            }
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), R.style.ActionSheetStyle)

    interface DownloadImageListener {
        fun onFreeSelected()
        fun onProSelected()
    }

    /**
     * Falls back to an empty string when no arguments or no BUNDLE_SERVICE entry exist.
     */
    val serviceMode: String
        get() = arguments?.getString("BUNDLE_SERVICE") ?: ""

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun newInstance(
            serviceMode: String
        ): SimpleDownloadImageFragment {
            // The argument key here must match the one serviceMode reads.
            return SimpleDownloadImageFragment().apply {
                arguments = bundleOf(
                    "BUNDLE_SERVICE" to serviceMode
                )
            }
        }

    }
}
