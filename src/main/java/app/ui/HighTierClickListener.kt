/*
 * Handles taps on the tier sheet's high-quality row and logs a tap event tagged "high". When HIGH
 * is among the qualities passed in, it runs onHighSelected and dismisses the sheet. Otherwise the
 * sheet stays open and shows an information snackbar that carries analytics events for its show,
 * auto-dismiss and close.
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
import tracking.AnalyticsEvent

internal class HighTierClickListener(
    private val fragment: SessionTierSheetFragment,
    private val availableQualities: List<ImageQuality>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val bundle = Bundle()
        bundle.putString("session_id", fragment.sessionId)
        bundle.putAll(bundleOf("tier" to "high", "service_mode" to "remove_object"))
        Firebase.analytics.logEvent("POPUP_SELECT_TIER_TAP", bundle)

        if (availableQualities.contains(ImageQuality.HIGH)) {
            // onHighSelected is nullable, so when no callback is set the tap only logs the event
            // and closes the sheet.
            fragment.onHighSelected?.invoke()
            fragment.dismiss()
        } else {
            CustomSnackbar.CustomSnackbarBuilder().also {
                it.type = CustomSnackbar.Type.Infor
                it.message = fragment.getString(R.string.toast_small_image)
                it.icon = R.drawable.ic_information_circle

                // Analytics truyền vào
                it.onShow = AnalyticsEvent("TOAST_IMAGE_SIZE_SMALL_LAUNCH")
                it.onAction = AnalyticsEvent("TOAST_IMAGE_SIZE_SMALL_AUTO_DISMISS")
                it.onClose = AnalyticsEvent("TOAST_IMAGE_SIZE_SMALL_TAP_CLOSE")
            }.build()
                .show(fragment.requireActivity(), fragment.view?.rootView as ViewGroup)
        }
    }
}
