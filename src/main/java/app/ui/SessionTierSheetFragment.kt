/*
 * Shows a bottom sheet for picking an image quality tier for a session. The arguments carry the
 * session id and the names of the allowed ImageQuality values. onViewCreated parses those names,
 * enables or greys each row, and shows only the rows that remote config allows. Each row gets a
 * listener that reads this fragment's sessionId and callback properties when tapped, so callers
 * can set the callbacks at any time before a tap.
 */
package app.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.billing.subscription.RemoteConfigRepository
import app.editor.callbacks.ImageQuality
import app.ui.actions.NavigationClickListener
import app.remove.ui.launchAndRepeatOnLifecycleStarted as launchAndRepeatOnFragmentStarted
import app.viewmodel2.ownerViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import common.isAvailable
import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.DownloadImageSelectionDialogBinding

/** The name ClickHandler opens the tier sheet by. */
typealias DownloadImageSelectionFragment = SessionTierSheetFragment

/**
 * Bottom sheet cho phép người dùng chọn chất lượng ảnh.
 *
 * Hiển thị 3 lựa chọn:
 * - Standard
 * - High
 * - Best
 *
 * Dữ liệu đầu vào (qua `arguments`):
 * - `ARG_SESSION_ID`: ID của phiên
 * - `ARG_IMAGE_QUALITIES`: Danh sách chất lượng ảnh có thể chọn
 *
 * Callback:
 * - `onStandardSelected`, `onHighSelected`, `dialogConsumer`
 */
class SessionTierSheetFragment : BottomSheetDialogFragment() {

    /**
     * The binding is inflated once, on first access, so every later access, including each
     * onCreateView, gets the same instance.
     */
    private val bindingLazy = lazy {
        DownloadImageSelectionDialogBinding.inflate(layoutInflater)
    }

    val binding by bindingLazy

    private val sessionIdLazy = lazy {
        // A missing arguments bundle or missing key gives an empty session id instead of null, so
        // the analytics bundles always get a string.
        arguments?.getString(ARG_SESSION_ID).orEmpty()
    }

    val sessionId by sessionIdLazy

    private val viewModelLazy = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        this.ownerViewModel<SessionTierSheetFragment, EnhanceImageProcessor>()
    }

    private val viewModel by viewModelLazy

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // valueOf throws on any unknown name. No arguments gives an empty list, which disables
        // both the high and best rows.
        val availableImageQualities =
            arguments?.getStringArray(ARG_IMAGE_QUALITIES)?.map {
                ImageQuality.valueOf(it)
            } ?: emptyList()

        binding.textHighQuality.isEnabled = availableImageQualities.contains(ImageQuality.HIGH)
        binding.textBestQuality.isEnabled = availableImageQualities.contains(ImageQuality.BEST)

        // The badge follows the same BEST check as the best row. For example, qualities [HIGH]
        // enable the high row but disable the best row and grey its badge.
        binding.ivProBadge
            .setImageResource(
                if (availableImageQualities.contains(ImageQuality.BEST))
                    R.drawable.ic_pro_badge
                else
                    R.drawable.ic_pro_badge_disabled
            )

        // Remote config sets visibility separately from the enabled state above. A row can
        // therefore be visible but disabled, and its container still receives taps, which then
        // show the snackbar instead of selecting.
        binding.vBestQuality.isVisible = isAvailable(
            RemoteConfigRepository.getAvailableTiersConfig().pro
        )
        binding.vHighQuality.isVisible = isAvailable(
            RemoteConfigRepository.getAvailableTiersConfig().high
        )
        binding.vStandardQuality.isVisible = isAvailable(
            RemoteConfigRepository.getAvailableTiersConfig().standard
        )
        binding.ibClose.setOnClickListener(ViewClickListener2(this, 0))
        binding.vStandardQuality.setOnClickListener(NavigationClickListener(this, 1))
        binding.vHighQuality.setOnClickListener(
            HighTierClickListener(
                this,
                availableImageQualities
            )
        )

        binding.vBestQuality.setOnClickListener(
            BestTierClickListener(
                this,
                availableImageQualities
            )
        )

        // The sale badge is hidden when the percent is zero or negative, but its text is still
        // formatted with that value.
        launchAndRepeatOnFragmentStarted {
            viewModel.discountPercent.collectLatest { saleCount ->
                binding.tvSale.isVisible = saleCount > 0
                binding.tvSale.text = getString(R.string.premium_plan_badge_sale, saleCount)
            }
        }
    }

    var onHighSelected: (() -> Unit)? = null

    var onStandardSelected: (() -> Unit)? = null

    var dialogConsumer: ((Dialog) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.ActionSheetStyle)
    }

    /**
     * Logs the close event before the framework's dismiss handling, including for dismissals that
     * the tier listeners start.
     */
    override fun onDismiss(dialog: DialogInterface) {
        val bundle = Bundle()
        bundle.putString("session_id", sessionId)
        Firebase.analytics.logEvent("POPUP_SELECT_TIER_CLOSE", bundle)
        super.onDismiss(dialog)
    }

    companion object {
        private const val ARG_SESSION_ID = "ARG_SESSION_ID"
        private const val ARG_IMAGE_QUALITIES = "ARG_IMAGE_QUALITIES"
        // Read by the Java click listener, which only touches the companion.
        const val INIT_MARKER = 0
    }
}
