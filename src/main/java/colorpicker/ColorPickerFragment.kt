package colorpicker

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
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

    @JvmField
    var binding: ColorPickerBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ColorPickerBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        dialog?.setTitle(R.string.color_picker_title)
        binding.hexInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updatePreview()
            }
        })
        binding.applyButton.setOnClickListener {
            val color = parseColor(binding.hexInput.text.toString())
            if (color == null) {
                binding.hexInput.error = getString(R.string.color_picker_invalid)
                return@setOnClickListener
            }
            parentFragmentManager.setFragmentResult(
                "color_picker",
                bundleOf("bundle_color" to binding.hexInput.text.toString().trim().removePrefix("#"))
            )
            applyColor()
        }
        updatePreview()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Closes the picker once the colour was sent, and logs the choice. */
    fun applyColor() {
        Firebase.analytics.logEvent("REMOVEBG_EDITBG_COLOR_PICKER_APPLY", Bundle())
        dismissAllowingStateLoss()
    }

    private fun updatePreview() {
        val binding = binding ?: return
        val color = parseColor(binding.hexInput.text.toString())
        binding.colorPreview.setBackgroundColor(color ?: Color.TRANSPARENT)
    }

    private fun parseColor(text: String): Int? {
        val hex = text.trim().removePrefix("#")
        if (hex.length != 6 && hex.length != 8) return null
        return try {
            Color.parseColor("#$hex")
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    companion object {
        const val requestCode = 4
        const val DEFAULT_CODE = 0
    }
}
