package app.ui

import android.content.res.Resources
import kotlin.math.roundToInt

object DimensionUtils {
    @JvmStatic
    fun dpToPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun toPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}

object DpConverter {
    @JvmStatic
    fun toDp(value: Int): Float = value.toFloat()
}

typealias DimenUtils = DimensionUtils
