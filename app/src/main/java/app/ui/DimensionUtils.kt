/*
 * Converts dp lengths to pixels with the system display density. dpToPx keeps the fraction, toPx
 * rounds to the nearest pixel, and dp and toDp only widen the value to Float.
 */
package app.ui

import android.content.res.Resources
import kotlin.math.roundToInt

object DimensionUtils {
    @JvmStatic
    fun dpToPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun toPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    /** [value] as a length in dp. */
    @JvmStatic
    fun dp(value: Int): Float = value.toFloat()
}

object DpConverter {
    @JvmStatic
    fun toDp(value: Int): Float = value.toFloat()
}

typealias DimenUtils = DimensionUtils
