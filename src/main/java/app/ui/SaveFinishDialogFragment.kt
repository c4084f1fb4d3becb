/*
 * Shows a full-screen, transparent-backed dialog after an image is saved. It contains a preview
 * labelled with pixel dimensions and file size, up to four follow-up services from remote config,
 * an optional upgrade button and an optional native ad. The caller sets the callbacks, resultUri,
 * resultSize and imageName before the view is created, since onViewCreated reads them once. Most
 * buttons forward to those callbacks, and cancelling the dialog reaches onDismissCallback through
 * onCancel. The size text comes from getFileSizeFromUri followed by formatFileSize.
 */
package app.ui

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import app.billing.subscription.RemoteConfigRepository
import app.common.asTrue
import app.databinding.DialogSaveFinishBinding
import premium.isPremium
import app.ui.actions.NavigationClickListener
import app.util.hide
import app.util.show
import coil.load
import java.io.FileNotFoundException
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow
import ixvelio.app.remove.R
import ixvelio.app.remove.repository.AdsService

class SaveFinishDialogFragment : DialogFragment() {
    var onHomeClick: (() -> Unit)? = null
    var onCloseClick: (() -> Unit)? = null
    var onSaveClick: (() -> Unit)? = null
    var onDismissCallback: (() -> Unit)? = null
    var onFileNameSelected: ((String) -> Unit)? = null
    var resultUri: Uri? = null
    var resultSize: Pair<Int, Int>? = null
    var imageName: String? = null
    /** The tool that produced the saved image; its own entry is left out of the next-tool grid. */
    val currentService: String? get() = imageName
    /** The share action, reached through NavigationClickListener branch 2. */
    val onPrimaryClick: (() -> Unit)? get() = onCloseClick
    /**
     * Inflated lazily on first access and then reused, so onCreateView and onViewCreated work on
     * the same views.
     */
    val binding by lazy { DialogSaveFinishBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, when the dialog window exists, so the layout fills the screen and the
        // window itself draws nothing.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setBackgroundDrawable(android.graphics.Color.TRANSPARENT.toDrawable())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        dialog?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.white)

        // The layout extends under the status bar, and the insets listener sizes the statusBar
        // spacer to the top inset so content starts below it.
        binding.root.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        binding.root.setOnApplyWindowInsetsListener { _, insets ->
            binding.statusBar.updateLayoutParams { height = insets.systemWindowInsetTop }
            insets
        }

        // cancel rather than dismiss, so onCancel runs and invokes onDismissCallback.
        binding.btnClose.setOnClickListener {
            dialog?.cancel()
        }

        binding.btnHome.setOnClickListener {
            onSaveClick?.invoke()
        }

        binding.vNew.setOnClickListener {
            onHomeClick?.invoke()
        }
        binding.tvShare.setOnClickListener(NavigationClickListener(this, 2))
        binding.unlockPro.setOnClickListener {
            requireActivity().showPremium()
        }

        // Drops the entry whose service equals currentService and keeps at most four of the rest,
        // in config order.
        val activeServices = RemoteConfigRepository.instance.services.savedSuccessPopupServices
            .asSequence()
            .filter { service -> service.service != currentService }
            .take(4)
            .toList()

        // One grid column per service; coerceAtLeast(1) keeps the span valid for an empty list,
        // since GridLayoutManager rejects a span below 1. The divider shows only with exactly two
        // services.
        binding.rvServices.layoutManager =
            GridLayoutManager(requireContext(), activeServices.size.coerceAtLeast(1))
        binding.rvServices.withModels(ServiceModelsBuilder(activeServices, this))
        binding.viewDivider.isVisible =
            activeServices.size == 2

        resultUri?.let {
            binding.imgResult.load(it)
            // A null resultSize prints as "0x0", and a size of -1 prints as "0".
            binding.tvOutputSize.text = getString(
                R.string.popup_saved_image_output_format,
                "%dx%d".format(resultSize?.first ?: 0, resultSize?.second ?: 0),
                getFileSizeFromUri(requireContext(), it).formatFileSize()
            )
        }

        // The ad stays hidden unless remote config enables it for this popup and a preloaded ad
        // exists.
        binding.miniNativeAd.hide()
        binding.unlockPro.isVisible = !isPremium()

        if (RemoteConfigRepository.instance.getNativeAdsConfig()?.savedImagePopup.asTrue()) {
            AdsService.nativeAdAnime?.let { ad ->
                binding.miniNativeAd.binding.adView.apply {
                    (headlineView as TextView).text = ad.headline
                    (bodyView as TextView).text = ad.body
                    (callToActionView as Button).text = ad.callToAction
                    (iconView as ImageView).setImageDrawable(ad.icon?.drawable)
                    setNativeAd(ad)
                }
                binding.miniNativeAd.show()
                // The shared ad is cleared once bound, so it appears in one popup only.
                AdsService.nativeAdAnime = null
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        onDismissCallback?.invoke()
    }

    // Size in bytes, or -1 when it cannot be determined
    private fun getFileSizeFromUri(context: Context, uri: Uri): Long {
        val contentResolver = context.contentResolver
        // A missing file gives a null descriptor and so -1. A descriptor reporting unknown length
        // also gives -1, and both fall through to the _size query.
        val descriptor = try {
            contentResolver.openAssetFileDescriptor(uri, "r")
        } catch (e: FileNotFoundException) {
            null
        }
        val length = descriptor?.use { it.length } ?: -1L
        if (length != -1L) return length

        var size = -1L
        // Only content URIs are queried; a null scheme compares unequal, so -1 is returned. A
        // missing _size column or an unreadable value also leaves -1.
        if (uri.scheme.equals("content", false)) {
            contentResolver.query(uri, arrayOf("_size"), null, null, null)?.use { cursor ->
                val columnIndex = cursor.getColumnIndex("_size")
                if (columnIndex != -1) {
                    cursor.moveToFirst()
                    try {
                        size = cursor.getLong(columnIndex)
                    } catch (e: Throwable) {
                        // size stays unknown
                    }
                }
            }
        }
        return size
    }

    private fun Long.formatFileSize(): String {
        if (this <= 0L) return "0"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        val size = toDouble()
        // Picks the unit by base-1024 magnitude. For 1536 bytes the ratio is about 1.06, so 1, and
        // 1536/1024 prints "1.5 KB". For 500 bytes it gives 0 and "500 B".
        val digitGroups = (log10(size) / log10(1024.0)).toInt()
        return DecimalFormat("#,##0.#").format(size / 1024.0.pow(digitGroups)) + " " + units[digitGroups]
    }

    companion object {
        const val INIT_MARKER = 0
    }
}
