/*
 * Draws one face tile from whichever image source is set and resets every visual property on each
 * bind, so a recycled tile never carries another face's state. An image file is decoded on the
 * spot at a sample size close to the tile's dimension. unbind drops the listener and the drawable.
 */
package faces

import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import ixvelio.app.remove.R

/**
 * One tile of the enhance screen's face list: a face crop (bitmap) or, for the image tile, the
 * original image file, with its subtitle. The selected tile is framed; a tile that is not
 * selectable is dimmed.
 */
abstract class AdditionalFaceEpoxyModel : EpoxyModelWithHolder<AdditionalFaceEpoxyModel.Holder>() {
    @JvmField var faceId: Int = 0
    @JvmField var bitmap: android.graphics.Bitmap? = null
    @JvmField var originalImage: String? = null
    @JvmField var subtitle: String? = null
    @JvmField var selected: Boolean = false
    @JvmField var selectable: Boolean = true
    @JvmField var clickListener: View.OnClickListener? = null

    override fun getDefaultLayout(): Int = R.layout.item_additional_face

    override fun bind(holder: Holder) {
        val image = bitmap
        val path = originalImage
        // bitmap wins when both sources are set; with neither, the image is cleared.
        when {
            image != null -> holder.image.setImageBitmap(image)
            path != null -> holder.image.setImageBitmap(decodeThumbnail(path, holder.image))
            else -> holder.image.setImageDrawable(null)
        }
        holder.subtitle.text = subtitle
        // isSelected lets state-list resources on the image follow the selection alongside the
        // background colour.
        holder.image.isSelected = selected
        holder.image.setBackgroundResource(
            if (selected) R.color.additional_face_selected else android.R.color.transparent
        )
        holder.itemView.alpha = if (selectable) 1f else DISABLED_ALPHA
        holder.itemView.setOnClickListener(clickListener)
    }

    override fun unbind(holder: Holder) {
        holder.itemView.setOnClickListener(null)
        holder.image.setImageDrawable(null)
    }

    /** Decodes the image file sampled down to about the tile size. */
    private fun decodeThumbnail(path: String, view: ImageView): android.graphics.Bitmap? {
        // coerceAtLeast(1) keeps the loop below finite: with a size of 0 the test would hold for
        // every sample.
        val size = view.resources.getDimensionPixelSize(R.dimen.additional_face_size).coerceAtLeast(1)
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // With inJustDecodeBounds, only outWidth and outHeight are filled. An unreadable file
        // leaves them at -1, so the loop never runs and the full decode returns null, which clears
        // the image.
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        // Doubles the power-of-two sample while one more halving would still keep the short side
        // at or above size. For example, size 96 and a 4000x3000 file give 16, decoding to about
        // 250x187.
        while (minOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= size) {
            sample *= 2
        }
        return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
    }

    class Holder : EpoxyHolder() {
        lateinit var itemView: View
        lateinit var image: ImageView
        lateinit var subtitle: TextView

        override fun bindView(itemView: View) {
            this.itemView = itemView
            // requireNotNull throws IllegalArgumentException with the given message if the layout
            // lacks either view.
            image = requireNotNull(itemView.findViewById<ImageView>(R.id.ivFace)) { "item_additional_face has no ivFace" }
            subtitle = requireNotNull(itemView.findViewById<TextView>(R.id.tvSubtitle)) { "item_additional_face has no tvSubtitle" }
        }
    }

    private companion object {
        const val DISABLED_ALPHA = 0.4f
    }
}
