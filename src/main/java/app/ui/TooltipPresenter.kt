/*
 * Shows one-off tooltip popups, each inflated from the layout for its TooltipType and placed next
 * to an anchor view. show returns at once while activeTooltips holds any entry, so only one
 * tooltip is tracked as shown at a time. It measures the content, centres the popup horizontally
 * on the anchor, and places it above or below the anchor. It also shifts the arrow image so it
 * points at the anchor's centre. After showing the popup, it registers a DismissListener with the
 * type and callback, records the type in activeTooltips, and makes the close button dismiss the
 * popup.
 */
package app.ui

import util.MapBuilder
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.HashSet
import ixvelio.app.remove.R

object TooltipPresenter {

    /**
     * Shared, mutable set read and written by show; any entry left in it blocks every later
     * tooltip.
     */
    val activeTooltips = HashSet<TooltipType>()

    enum class TooltipType() {
        BRUSH, LASSO, REMOVAL, ENHANCE_SLIDER, ENHANCE_IMAGE, ANIME_REFRESH
    }

    fun show(
        anchor: View,
        tooltipType: TooltipType,
        gravity: Int,
        afterDismiss: (() -> Unit)?
    ) {
        // Only one tooltip is shown at a time
        if (activeTooltips.isNotEmpty()) return

        // REMOVAL has no explicit branch and falls to the else layout.
        val resId: Int = when (tooltipType) {
            TooltipType.BRUSH -> R.layout.tool_tip_brush
            TooltipType.LASSO -> R.layout.tool_tip_lasso
            TooltipType.ANIME_REFRESH -> R.layout.tooltip_refresh_anime
            TooltipType.ENHANCE_IMAGE -> R.layout.tooltip_enhance_image
            TooltipType.ENHANCE_SLIDER -> R.layout.tooltip_enhance_slider
            else -> R.layout.tool_tip_removal
        }

        val popupWindow = PopupWindow(anchor.context).apply {
            isFocusable = false
            contentView = LayoutInflater.from(anchor.context).inflate(resId, null).apply {
                // An UNSPECIFIED measure gives the content its natural size, so measuredWidth and
                // measuredHeight are valid before the popup is shown.
                measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
            }
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        val toolTipSize = Size(
            popupWindow.contentView.measuredWidth, popupWindow.contentView.measuredHeight
        )
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val anchorMargin = MapBuilder.dpToPx(anchor.context, 28)

        popupWindow.contentView.findViewById<ImageView>(R.id.imgArrow)!!.also {
            val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
            // The margin is the anchor's x plus half its width, minus anchorMargin pixels; for
            // example, x=100 and width=40 give 120 - anchorMargin.
            layoutParams.marginStart = location[0] -
                    anchorMargin +
                    anchor.width / 2
            it.layoutParams = layoutParams
        }

        // Centres the tooltip on the anchor: x=100, anchor width 40 and tooltip width 200 give 100
        // - 80 = 20.
        val offsetX = location[0] - (toolTipSize.width - anchor.width) / 2
        // TOP puts the tooltip's full height plus half the anchor's height above the anchor's y;
        // any other gravity puts it just below the anchor's bottom edge.
        val offsetY = if (gravity == Gravity.TOP) {
            location[1] - toolTipSize.height - anchor.height / 2
        } else {
            location[1] + anchor.height
        }
        popupWindow.isOutsideTouchable = true
        popupWindow.showAtLocation(anchor, Gravity.CENTER or Gravity.TOP, offsetX, offsetY)
        popupWindow.setOnDismissListener(
            DismissListener(
            tooltipType, afterDismiss
        ))
        // The type is recorded only after the popup is shown, and this record is what the guard at
        // the start of show checks.
        activeTooltips.add(tooltipType)
        popupWindow.contentView.findViewById<View>(
            R.id.btnClose
        )!!.setOnClickListener { popupWindow.dismiss() }
    }

}
