/*
 * Holds a shared bitmap slot, screen width and height read lazily on first use, and a helper that
 * rounds a width-to-height ratio.
 */
package app.ui

import android.content.res.Resources
import android.graphics.Bitmap

object RatioUtils {
    @JvmField
    var bitmap: Bitmap? = null

    @JvmField
    val screenWidth: Lazy<Int> = lazy(LazyThreadSafetyMode.NONE) { Resources.getSystem().displayMetrics.widthPixels }

    @JvmField
    val screenHeight: Lazy<Int> = lazy(LazyThreadSafetyMode.NONE) { Resources.getSystem().displayMetrics.heightPixels }

    // Ratio rounded to two decimals; a missing or zero height counts as 1.
    @JvmStatic
    fun roundedRatio(width: Int?, height: Int?): Float {
        val w = (width ?: 1).toDouble()
        val h = (height?.takeIf { it != 0 } ?: 1).toDouble()
        // For 1920 by 1080, 1.7777 times 100 rounds to 178, which gives 1.78. A null width counts
        // as 1.
        return Math.rint((w / h) * 100).toInt().toFloat() / 100
    }
}
