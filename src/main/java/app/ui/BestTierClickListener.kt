/*
 * Handles taps on the tier sheet's best-quality row. It logs a tap event tagged "pro", then either
 * hands the sheet's dialog to dialogConsumer and dismisses the sheet, or leaves the sheet open and
 * shows an information snackbar.
 */
package app.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.editor.callbacks.ImageQuality
import app.remove.click.CustomSnackbar
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.R

internal class BestTierClickListener(
    private val fragment: SessionTierSheetFragment,
    private val availableQualities: List<ImageQuality>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val bundle = Bundle()
        bundle.putString("session_id", fragment.sessionId)
        bundle.putAll(bundleOf("tier" to "pro", "service_mode" to "remove_object"))
        Firebase.analytics.logEvent("POPUP_SELECT_TIER_TAP", bundle)

        if (availableQualities.contains(ImageQuality.BEST)) {
            // The consumer runs only when both the dialog and dialogConsumer are non-null, and it
            // runs before dismiss, which triggers the fragment's close event.
            fragment.dialog?.let { dialog ->
                fragment.dialogConsumer?.invoke(dialog)
            }

            fragment.dismiss()
        } else {
            CustomSnackbar.CustomSnackbarBuilder().also {
                it.type = CustomSnackbar.Type.Infor
                it.message = fragment.getString(R.string.toast_small_image)
                it.icon = R.drawable.ic_information_circle
            }.build()
                .show(fragment.requireActivity(), fragment.view?.rootView as ViewGroup)
        }
    }
}
