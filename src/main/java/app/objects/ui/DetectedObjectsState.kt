/*
 * Shows detected objects as rows with a name, an accuracy percentage and a mask thumbnail. A row
 * is dimmed when its object is removed and tinted when it is selected. Removed and selected status
 * is kept twice: as sets of mask ids and as flags on each item. applyRemovedState and
 * applySelectedState copy the sets onto the flags, and setMaskSelected updates both and redraws
 * the matching rows. Mask bitmaps are decoded during binding and cached by mask id, and each row's
 * tap goes to a MaskClickListener built from the adapter, the item and its position.
 */
package app.objects.ui

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ServicesFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.DetectObjectModel
import ixvelio.app.remove.network.model.isPerson
import ixvelio.app.remove.network.model.requiredMaskId
import util.base64MaskToBitmap

class DetectedObjectsState : RecyclerView.Adapter<DetectedObjectsState.ObjectViewHolder>() {
    @JvmField
    var items: MutableList<DetectObjectModel> = mutableListOf()
    /**
     * Keyed by requiredMaskId and filled on first bind; nothing here removes entries, so they
     * outlive changes to items.
     */
    var maskBitmaps: MutableMap<String, Bitmap> = mutableMapOf()
    @JvmField
    var removedMaskIds: MutableSet<String> = mutableSetOf()
    var selectedMaskIds: MutableSet<String> = mutableSetOf()
    @JvmField
    var selectionListener: ((String, Boolean) -> Unit)? = null
    /**
     * Filters on each item's isRemoved flag, not on removedMaskIds, so after changing the set call
     * applyRemovedState first. For example, three items with one flagged removed give two.
     */
    fun getNotRemovedItems(): List<DetectObjectModel> {
        val result = arrayListOf<DetectObjectModel>()
        for (index in items) {
            if (!index.isRemoved) {
                result += index
            }
        }
        return result
    }

    /**
     * Overwrites every flag, so an item whose mask id is not in the set is reset to false. It does
     * not notify the adapter, so the caller must refresh the list.
     */
    fun applyRemovedState() {
        for (item in items) {
            item.isRemoved = removedMaskIds.contains(item.requiredMaskId)
        }
    }

    fun applySelectedState() {
        for (item in items) {
            item.isSelected = selectedMaskIds.contains(item.requiredMaskId)
        }
    }

    /**
     * The set is updated as well as the flags so that a later applySelectedState agrees. Every
     * item sharing the mask id is flagged and redrawn, not just the first.
     */
    fun setMaskSelected(masId: String, selected: Boolean) {
        if (selected) {
            selectedMaskIds.add(masId)
        } else {
            selectedMaskIds.remove(masId)
        }
        items.forEachIndexed { index, obj ->
            if (obj.requiredMaskId == masId) {
                obj.isSelected = selected
                this.notifyItemRangeChanged(index, 1)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ObjectViewHolder, position: Int) {
        with(items[position]) {
            // Persons get a 1-based list position suffix, e.g. objectName "person" at position 2
            // shows "Person 3". A null name leaves only the space and number.
            holder.binding.tvTitle.text = if (isPerson) {
                "${
                    this.objectName?.replaceFirstChar { it.uppercase() }.orEmpty()
                } ${position + 1}"
            } else {
                this.objectName?.replaceFirstChar { it.uppercase() }.orEmpty()
            }
            // Accuracy is scaled to a percentage, so 0.87 gives 87.0. A missing accuracy shows 0.
            holder.binding.tvRate.text = holder.binding.root.context.getString(
                R.string.editor_detected_object_description_accurate,
                (this.accuracy?.toFloat() ?: 0f) * 100
            )
            // Each mask string is decoded at most once per mask id; later binds reuse the cached
            // bitmap.
            if (maskBitmaps.containsKey(this.requiredMaskId).not()) {
                maskBitmaps[requiredMaskId] = (maskImageBase64.base64MaskToBitmap(
                    holder.binding.root.context
                ))
            }
            Glide.with(holder.binding.root)
                .asBitmap()
                .load(maskBitmaps[requiredMaskId])
                .apply(
                    RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)
                )
                .into(holder.binding.imgThum)
            // Both branches set every view because holders are recycled, and a row left untouched
            // would keep a previous item's state.
            if (isRemoved) {
                holder.binding.tvRemoved.visibility = View.VISIBLE
                holder.binding.vDim.visibility = View.VISIBLE
                holder.binding.imgCheck.visibility = View.INVISIBLE
                holder.binding.tvTitle.setTextColor(ContextCompat.getColor(holder.binding.root.context, R.color.light_gray))
            } else {
                holder.binding.tvRemoved.visibility = View.INVISIBLE
                holder.binding.vDim.visibility = View.INVISIBLE
                holder.binding.imgCheck.visibility = View.VISIBLE
                holder.binding.tvTitle.setTextColor(ContextCompat.getColor(holder.binding.root.context, R.color.black))
            }

            if (isSelected) {
                holder.binding.imgCheck.setImageResource(R.drawable.ic_object_selected)
                holder.binding.layout.setBackgroundColor(ContextCompat.getColor(holder.binding.layout.context, R.color.light_blue))
            } else {
                holder.binding.imgCheck.setImageResource(R.drawable.ic_object_unselect)
                holder.binding.layout.setBackgroundColor(ContextCompat.getColor(holder.binding.layout.context, R.color.white))
            }

            // The position is captured at bind time, so it stays stale if items move without a
            // rebind.
            holder.binding.layout.setOnClickListener(
                MaskClickListener(
                    this@DetectedObjectsState,
                    this,
                    position
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ObjectViewHolder {
        val binding = ServicesFragment.inflate(
            LayoutInflater.from(parent.context), parent, false,
        )
        return ObjectViewHolder(binding)
    }

    inner class ObjectViewHolder(
        val binding: ServicesFragment,
    ) : RecyclerView.ViewHolder(binding.root)
}
