/*
 * Binds one bottom-sheet row from a service: bind sets the service's label, icon and background,
 * wires the click listener, sizes the row from style, and shows the label view only when the
 * service should be highlighted. The holder keeps the row's root view as container once bindView
 * has run, and bind relies on that.
 */
package app.bottomsheet

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.remove.ui.EpoxyViewHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import app.model.SnapService
import ixvelio.app.remove.R

/**
 * A style of 2 selects the small row height, and any other nonzero style gets the medium height.
 */
private const val STYLE_COMPACT = 2

abstract class BottomSheetItemModel : EpoxyModelWithHolder<BottomSheetItemModel.BottomSheetItemHolder>() {

    @EpoxyAttribute
    lateinit var service: SnapService

    @EpoxyAttribute
    @JvmField var style: Int = 0

    @EpoxyAttribute
    @JvmField var clickListener: View.OnClickListener? = null

    override fun bind(holder: BottomSheetItemHolder) {
        holder.container.setOnClickListener(clickListener)
        holder.title.setText(service.fullLabelRes)
        holder.icon.setImageResource(service.iconRes)
        holder.container.setBackgroundResource(service.backgroundRes)

        val params = holder.container.layoutParams
        // 0 means the style was never set
        if (style == 0) throw UninitializedPropertyAccessException("lateinit property style has not been initialized")
        // For example, a style of 2 resolves to tool_bottom_sheet_item_height_small, while a style
        // of 1 or 3 resolves to tool_bottom_sheet_item_height_medium, converted to whole pixels.
        params.height = holder.container.resources.getDimensionPixelSize(
                when (style) {
                    STYLE_COMPACT -> R.dimen.tool_bottom_sheet_item_height_small
                    else -> R.dimen.tool_bottom_sheet_item_height_medium
                }
        )
        // Assigning the params back, not only changing them, makes the view lay itself out again
        // with the new height.
        holder.container.layoutParams = params

        holder.label.visibility = if (service.shouldHighlight()) View.VISIBLE else View.GONE
    }

    class BottomSheetItemHolder : EpoxyViewHolder() {
        /**
         * This is set to the root item view in bindView, and reading it before then throws because
         * it is lateinit.
         */
        lateinit var container: View private set
        val title by bind<TextView>(R.id.text)
        val label by bind<TextView>(R.id.label)
        val icon by bind<ImageView>(R.id.icon)

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            container = itemView
        }
    }
}
