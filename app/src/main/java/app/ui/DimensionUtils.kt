package app.ui

import android.content.res.Resources

object DimensionUtils {
    @JvmStatic
    fun dpToPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density
}

typealias DimenUtils = DimensionUtils
