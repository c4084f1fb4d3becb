package app.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.editor.callbacks.ImageQuality
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import premium.isPremium

/**
 * Bottom sheet that lets the user pick the output quality before saving. Arguments:
 * "ARG_IMAGE_QUALITIES" (names of ImageQuality constants) and "ARG_SESSION_ID".
 * A BEST pick by a non-premium user asks for an upgrade instead of saving.
 */
class DownloadImageSelectionFragment : BottomSheetDialogFragment() {

    var onQualitySelected: ((ImageQuality) -> Unit)? = null

    var onUpgradeRequested: (() -> Unit)? = null

    var onDismissed: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val padding = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setPadding(padding, padding, padding, padding)
        val title = TextView(context)
        title.setText(ixvelio.app.remove.R.string.download_image_selection_title)
        root.addView(title)
        val qualities = arguments?.getStringArray("ARG_IMAGE_QUALITIES")
            ?.map { ImageQuality.valueOf(it) }
            ?: emptyList()
        for (quality in qualities) {
            val button = Button(context)
            button.text = quality.name.lowercase().replaceFirstChar { it.uppercase() }
            button.setOnClickListener {
                if (quality == ImageQuality.BEST && !isPremium()) {
                    onUpgradeRequested?.invoke()
                } else {
                    onQualitySelected?.invoke(quality)
                }
                dismiss()
            }
            root.addView(button)
        }
        return root
    }

    /** Back press or a tap outside the sheet: no quality was chosen. */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onDismissed?.invoke()
    }
}
