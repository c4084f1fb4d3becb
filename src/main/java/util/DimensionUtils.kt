/*
 * Scales dp by the display density and truncates with toInt(), so 1 dp at density 1.5 gives 1 px.
 */
package util

import android.content.Context
import android.util.TypedValue

/** Converts density-independent pixels to pixels for the context's display. */
object DimensionUtils {
    @JvmStatic
    fun toPx(context: Context, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
}
