package ixvelio.app.remove.customview

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import common.MinimapViewBinding
import ixvelio.app.remove.R

/**
 * Hosts a magnifier card that flips to the opposite corner when the touch point would sit under
 * it.
 */
class MiniMapImageView(
        context: Context,
        attrs: AttributeSet?
): FrameLayout(context, attrs) {

        private val binding = MinimapViewBinding.inflate(LayoutInflater.from(context), this)

        private fun getLeftPositionRect(): RectF {
                // The hit area starts at the view origin and reaches one offset past the card's
                // width and height, covering the card in its start corner plus its margin.
                val mOffset = this.resources.getDimensionPixelOffset(R.dimen.minimap_offset)
                val dstTop = mOffset.toFloat()
                val dstLeft = mOffset.toFloat()
                val offsetRect = RectF()
                offsetRect.set(
                                0f,
                                0f,
                                (dstTop + binding.magnifierCardView.width),
                                (dstLeft + binding.magnifierCardView.height)
                )
                return offsetRect
        }

        /**
         * Shows the minimap, moves the magnifier card to the side away from the given point and
         * passes the values on to the magnifier.
         *
         * @param magnifierView The view shown by the magnifier.
         * @param x Horizontal position of the point.
         * @param y Vertical position of the point.
         * @param radius Value passed on to the magnifier.
         * @param visible Flag passed on to the magnifier.
         */
        fun updateMagnifier(
                magnifierView: View,
                x: Float,
                y: Float,
                radius: Float,
                visible: Boolean
        ) {
                visibility = VISIBLE
                // A point inside the start-corner area moves the card to the end side so it does
                // not hide the touched spot; anywhere else it returns to the start side.
                if (getLeftPositionRect().contains(x, y)) {
                        binding.magnifierCardView.updateLayoutParams<LayoutParams> {
                                gravity = Gravity.END
                        }
                } else {
                        binding.magnifierCardView.updateLayoutParams<LayoutParams> {
                                gravity = Gravity.START
                        }
                }
                binding.magnifierView.apply {
                        this.magnifiedView = magnifierView
                        this.offsetX = x
                        this.offsetY = y
                        this.radius = radius
                        this.magnifierVisible = visible
                        invalidate()
                }
        }
}
