/*
 * Binds one service badge whose layout depends on layoutMode: horizontal mode shows the full label
 * in bold with an end margin beside the icon, and any other value shows the short label in small
 * bold, stacked vertically. Both paths set the icon, click listener, brand text colour and badge
 * visibility from the service. The holder's container is the root view captured in bindView, and
 * it must be a LinearLayout because bind casts it to switch orientation.
 */
package app.bottomsheet

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.remove.ui.EpoxyViewHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import app.model.SnapService
import ixvelio.app.remove.R

/**
 * This is the default mode, and any value other than LAYOUT_HORIZONTAL also takes the vertical
 * branch.
 */
private const val LAYOUT_VERTICAL = 1
private const val LAYOUT_HORIZONTAL = 2

abstract class ServiceBadgeModel : EpoxyModelWithHolder<ServiceBadgeModel.ServiceBadgeHolder>() {

    @EpoxyAttribute
    lateinit var service: SnapService

    @EpoxyAttribute
    @JvmField var clickListener: View.OnClickListener? = null

    @EpoxyAttribute
    @JvmField var layoutMode: Int = LAYOUT_VERTICAL

    override fun bind(holder: ServiceBadgeHolder) {
        holder.container.setOnClickListener(clickListener)
        holder.icon.setImageResource(service.iconRes)

        if (layoutMode == LAYOUT_HORIZONTAL) {
            holder.title.setText(service.fullLabelRes)
            holder.title.setTextAppearance(R.style.text_bold)

            (holder.container as LinearLayout).orientation = LinearLayout.HORIZONTAL
            // The margin is written into the existing LinearLayout params and assigned back so it
            // takes effect.
            holder.title.layoutParams = (holder.title.layoutParams as LinearLayout.LayoutParams).also {
                it.marginEnd = holder.container.context.resources.getDimensionPixelSize(R.dimen.margin_1)
            }
        } else {
            holder.title.setTextAppearance( R.style.text_bold_small)
            holder.title.setText(service.shortLabelRes)

            (holder.container as LinearLayout).orientation = LinearLayout.VERTICAL
            // Resetting the margin to dp_0 keeps a recycled view from carrying over the horizontal
            // branch's margin.
            holder.title.layoutParams = (holder.title.layoutParams as LinearLayout.LayoutParams).also {
                it.marginEnd = holder.container.context.resources.getDimensionPixelSize(R.dimen.dp_0)
            }
        }

        // INVISIBLE, unlike GONE, keeps the badge's space, so the layout stays the same size
        // whether or not the service is highlighted.
        holder.badge.visibility = if (service.shouldHighlight()) View.VISIBLE else View.INVISIBLE
        holder.title.setTextColor(ContextCompat.getColor(holder.container.context, R.color.brand))
    }

    class ServiceBadgeHolder : EpoxyViewHolder() {
        lateinit var container: View private set
        val title by bind<TextView>(R.id.tvServiceLabel)
        val icon by bind<ImageView>(R.id.ivServiceIcon)
        val badge by bind<TextView>(R.id.tvNewBadge)

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            container = itemView
        }
    }
}
