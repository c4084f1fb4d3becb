/*
 * Describes one crop-ratio choice in an Epoxy list, built in code as a RatioItemView rather than
 * from a layout resource. Builder setters store the ratio, the selected flag and the click
 * listener, and each setter calls onMutation before writing its field. addTo rejects the model if
 * setRatio was never called. bind copies the fields onto the view, and handlePostBind then reads
 * them back from the view to size the icon, pick its drawable, set the title, and apply the
 * selection and click state.
 */
package app.crop

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import java.util.BitSet
import ixvelio.app.remove.R
import util.DimensionUtils

open class RatioItemViewModel : EpoxyModel<app.crop.RatioItemView>(), GeneratedModel<app.crop.RatioItemView>, app.crop.RatioItemModelBuilder {

    // Bit 0 records whether the required ratio has been set.
    val assignedFlags: BitSet = BitSet(3)

    /**
     * Ratio to show; addTo requires setRatio to have been called, and setRatio rejects null.
     */
    var ratio_Ratio: app.crop.CropRatio? = null

    var itemSelected_Boolean: Boolean = false

    var clickListener_OnClickListener: View.OnClickListener? = null

    /**
     * Null is rejected here, so bit 0 is set only when a real ratio has been stored.
     */
    override fun setRatio(value: CropRatio?): app.crop.RatioItemModelBuilder  {
        if (value == null) {
           throw IllegalArgumentException("ratio cannot be null")
        }

        assignedFlags.set(0)
        onMutation()
        ratio_Ratio = value

        return this
    }

    override fun setClickListener(clickListener: View.OnClickListener?): RatioItemModelBuilder  {
        onMutation()
        this.clickListener_OnClickListener = clickListener

        return this
    }

    override fun setItemSelected(itemSelected: Boolean): RatioItemModelBuilder  {
        onMutation()
        this.itemSelected_Boolean = itemSelected

        return this
    }

    /**
     * The title becomes the model id and is not stored. The visible title text is derived from the
     * ratio in handlePostBind.
     */
    override fun setTitle(title: CharSequence?): app.crop.RatioItemModelBuilder  {
        id(title)

        return this
    }

    /**
     * The view is created directly with wrap-content margin params, which is why getDefaultLayout
     * refuses to supply a layout id.
     */
    override fun buildView(viewGroup: ViewGroup): View  {
        var view: FrameLayout = app.crop.RatioItemView(viewGroup.context)
        view.layoutParams =
            ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    override fun getViewType(): Int  {
        return 0
    }

    override fun handlePreBind(holder: EpoxyViewHolder, `object`: app.crop.RatioItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    /**
     * The required-ratio check runs after super.addTo and the debug validation.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!assignedFlags.get(0)) {
            throw IllegalStateException("A value is required for setRatio")
        }
    }

    /**
     * With a previous RatioItemViewModel, each field is pushed only if it differs. The listener is
     * compared only by whether it is null, matching equals. Any other previous model gets a full
     * push, as in the single-argument bind.
     */
    override fun bind(holder: app.crop.RatioItemView, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is  app.crop.RatioItemViewModel ) {
            holder.clickListener = clickListener_OnClickListener
            holder.itemSelected = itemSelected_Boolean
            holder.ratio = ratio_Ratio
            return
        }

        val that: app.crop.RatioItemViewModel = previouslyBoundModel
        if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
            holder.clickListener = clickListener_OnClickListener
        }
        if (itemSelected_Boolean != that.itemSelected_Boolean) {
            holder.itemSelected = itemSelected_Boolean
        }
        if (ratio_Ratio != that.ratio_Ratio) {
            holder.ratio = ratio_Ratio
        }
    }

    override fun bind(`object`: app.crop.RatioItemView) {
        `object`.clickListener = clickListener_OnClickListener
        `object`.itemSelected = itemSelected_Boolean
        `object`.ratio = ratio_Ratio
    }

    /**
     * The ratio, selection and listener are read from the view, so this relies on bind having
     * already set them.
     */
    override fun handlePostBind(
        `object`: app.crop.RatioItemView,
        position: Int
    ) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        val binding = `object`.binding
        // The cast assumes the icon's parent is a FrameLayout; any other parent makes it throw
        // ClassCastException.
        val params = binding.icon.layoutParams as FrameLayout.LayoutParams
        // The icon is sized to reflect the shape of the ratio.
        val size: Pair<Int, Int> = when (val ratio = `object`.ratio) {
            // The free ratio gets a fixed 30x24 dp icon, and the original ratio gets a fixed 28x28
            // dp icon.
            CropRatio.FreeRatio.INSTANCE -> Pair(
                    DimensionUtils.toPx(`object`.context, 30),
                    DimensionUtils.toPx(`object`.context, 24)
                )
            CropRatio.OriginalRatio.INSTANCE -> Pair(
                    DimensionUtils.toPx(`object`.context, 28),
                    DimensionUtils.toPx(`object`.context, 28)
                )
            is CropRatio.FixedRatio -> {
                // For fixed ratios, the longer side takes the view's sizePx and the shorter side
                // is scaled by the ratio.
                val maxSize = `object`.sizePx
                val aspectRatioX = ratio.aspectRatioX
                val aspectRatioY = ratio.aspectRatioY
                when {
                    // Square ratios ignore sizePx and use the same 28 dp side as the original
                    // ratio.
                    aspectRatioX == aspectRatioY -> {
                        val side = DimensionUtils.toPx(`object`.context, 28)
                        Pair(side, side)
                    }
                    // For example, with maxSize 100, a 16:9 ratio gives width 100 and height
                    // 100*9/16. A 9:16 ratio gives width 100*9/16 and height 100.
                    aspectRatioX > aspectRatioY -> Pair(
                            maxSize,
                            maxSize * aspectRatioY / aspectRatioX
                        )
                    else -> Pair(
                            maxSize * aspectRatioX / aspectRatioY,
                            maxSize
                        )
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
        params.width = size.first
        params.height = size.second
        binding.icon.layoutParams = params

        // Free and original each get their own drawable, and every other ratio shares
        // ic_ratio_normal.
        binding.icon.setImageResource(
            when (`object`.ratio) {
                CropRatio.FreeRatio.INSTANCE -> R.drawable.ic_ratio_free_normal
                CropRatio.OriginalRatio.INSTANCE -> R.drawable.ic_ratio_original
                else -> R.drawable.ic_ratio_normal
            }
        )

        // Fixed ratios are labelled from their numbers, so 16:9 shows "16:9"; the other two cases
        // use string resources.
        binding.title.text = when (val ratio = `object`.ratio) {
            CropRatio.FreeRatio.INSTANCE -> `object`.resources.getString(R.string.crop_preset_free)
            CropRatio.OriginalRatio.INSTANCE -> `object`.resources.getString(R.string.crop_preset_original)
            is CropRatio.FixedRatio -> "${ratio.aspectRatioX}:${ratio.aspectRatioY}"
            else -> throw NoWhenBranchMatchedException()
        }

        binding.container.isSelected = `object`.itemSelected
        binding.container.setOnClickListener(`object`.clickListener)
    }

    /**
     * Only the listener is cleared; the ratio and selection stay on the view until the next bind.
     */
    override fun unbind(`object`: app.crop.RatioItemView) {
        `object`.clickListener = null
    }

    /**
     * The listener counts only by presence, so two models with different non-null listeners
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is app.crop.RatioItemViewModel) return false
        if (!super.equals(other)) return false

        if (ratio_Ratio != other.ratio_Ratio) {
            return false
        }
        if (itemSelected_Boolean != other.itemSelected_Boolean) {
            return false
        }
        if ((clickListener_OnClickListener == null) != (other.clickListener_OnClickListener == null)) {
            return false
        }

        return true
    }

    /**
     * Like equals, the listener adds 1 or 0 for presence, and the boolean adds 1 or 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + (ratio_Ratio?.hashCode() ?: 0)
        result = 31 * result + if (itemSelected_Boolean) 1 else 0
        result = 31 * result + if (clickListener_OnClickListener != null) 1 else 0
        return result
    }

    /**
     * Each item takes all spans, so it fills a whole row in a grid.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int  {
        return totalSpanCount
    }

    /**
     * buildView creates the view, so a layout id is never used.
     */
    override fun getDefaultLayout(): Int  {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun toString(): String {
        return "RatioItemViewModel_{" +
                "ratio_Ratio=" + ratio_Ratio +
                ", itemSelected_Boolean=" + itemSelected_Boolean +
                ", clickListener_OnClickListener=" + clickListener_OnClickListener +
                "}" + super.toString()
    }

    /**
     * Delegates to the superclass and returns this model.
     */
    override fun id(id: Long): EpoxyModel<app.crop.RatioItemView> {
        super.id(id)
        return this
    }
}
