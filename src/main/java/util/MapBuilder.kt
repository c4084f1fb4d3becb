package util

import android.content.Context
import kotlin.math.roundToInt

/** Display unit helpers. */
object MapBuilder {
    /** Converts density-independent pixels to whole pixels for the given context's display. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int =
        (dp * context.resources.displayMetrics.density).roundToInt()
}
