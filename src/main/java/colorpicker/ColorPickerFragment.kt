/*
 * onCreateView inflates the binding, onViewCreated wires the input, apply and close, and
 * onDestroyView clears the binding, so binding is non-null only while the view exists. Each text
 * change re-parses the input and repaints the preview. Apply and close are handled by ClickHandler
 * and TutorialClickListener with codes 2 and 1.
 */
package colorpicker

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import app.remove.click.ClickHandler
import app.ui.TutorialClickListener
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import databinding.ColorPickerBinding
import ixvelio.app.remove.R

/**
 * A dialog for a custom background colour: the user types a hex colour (RRGGBB or AARRGGBB,
 * without '#'), sees it in the preview, and Apply sends it to the parent as the fragment result
 * "color_picker" with the hex under "bundle_color".
 */
class ColorPickerFragment : DialogFragment() {

    /**
     * This public mutable field is reachable from Java. It is null before onCreateView and after
     * onDestroyView.
     */
    @JvmField
    var binding: ColorPickerBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ColorPickerBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A local copy is taken so the listeners keep this view's binding even after the field is
        // cleared.
        val binding = binding ?: return
        dialog?.setTitle(R.string.color_picker_title)
        // doAfterTextChanged fires after every edit, so the preview follows each keystroke.
        binding.hexInput.doAfterTextChanged { updatePreview(binding) }
        binding.applyButton.setOnClickListener(ClickHandler(this, 2))
        binding.closeButton.setOnClickListener(TutorialClickListener(this, 1))
        // The preview is painted once for the starting text, since the watcher fires only on later
        // changes.
        updatePreview(binding)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding destroyed views while it stays
        // alive.
        binding = null
    }

    /** Closes the picker once the colour was sent, and logs the choice. */
    fun applyColor() {
        Firebase.analytics.logEvent("REMOVEBG_EDITBG_COLOR_PICKER_APPLY", Bundle())
        // dismissAllowingStateLoss does not throw if the host state is already saved, but the
        // dismissal may then be lost on restore.
        dismissAllowingStateLoss()
    }

    /** Shows the typed colour, or none while the text is not one (parseColor takes 6 or 8 digits). */
    private fun updatePreview(binding: ColorPickerBinding) {
        // Spaces and one leading '#' are stripped before '#' is added back, so "#FF0000" and
        // "FF0000" both give red.
        val hex = binding.hexInput.text.trim().removePrefix("#")
        // Invalid text such as "12345" makes parseColor throw IllegalArgumentException, and
        // runCatching turns that into transparent.
        binding.colorPreview.setBackgroundColor(runCatching { Color.parseColor("#$hex") }.getOrDefault(Color.TRANSPARENT))
    }

    companion object {
        const val requestCode = 4
        const val DEFAULT_CODE = 0
    }
}
