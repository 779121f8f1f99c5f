package app.ui

import android.content.res.Resources

object DimensionUtils {
    @JvmStatic
    fun dpToPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density

    /** [value] as a length in dp. */
    @JvmStatic
    fun dp(value: Int): Float = value.toFloat()
}

typealias DimenUtils = DimensionUtils
