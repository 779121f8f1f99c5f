/*
 * Fits two side-by-side text views into their parent's width minus a 13dp margin, optionally
 * writing the new widths into their layout params. If the given widths already fit, nothing is
 * resized, and the callback receives the original widths and the computed ones. The call's own
 * execution time is logged.
 */
package app.ui

import android.util.Log
import android.view.View
import android.widget.TextView
import kotlin.math.min

class AnchorSubTextLayout(
    private val applyLayout: Boolean,
    private val firstText: TextView,
    private val firstWidth: Int,
    private val secondWidth: Int,
    private val secondText: TextView,
    private val callback: Function4<Int, Int, Int, Int, Unit>?
) : Function0<Int> {
    override fun invoke(): Int {
        val startTime = System.currentTimeMillis()
        
        // When layout is not being applied, the parent is measured with unspecified specs (0, 0)
        // so that measuredWidth holds a value to compute with.
        if (!applyLayout) {
            (firstText.parent as View).measure(0, 0)
        }
        
        // maxWidth is the parent's measured width less 13dp rounded to pixels; every split below
        // is taken from this value.
        val maxWidth = (firstText.parent as View).measuredWidth - 
                DimenUtils.roundToInt(DpConverter.dpToPx(13))
        
        var firstActualWidth = firstWidth
        var secondActualWidth = secondWidth
        
        // Split the available width between the two texts when they don't fit side by side
        if (secondActualWidth + firstActualWidth > maxWidth) {
            val halfWidth = maxWidth / 2
            // With maxWidth 200, first 150 and second 80, the sum 230 overflows and half is 100.
            // Because 80 ≤ 100 < 150, firstText is resized to min(80, 100) = 80 and secondText
            // gets the remaining 120.
            val textToResize = if (secondActualWidth <= halfWidth && halfWidth < firstActualWidth) {
                firstText
            } else {
                secondText
            }
            
            val availableWidth = if (textToResize == firstText) {
                min(secondWidth, halfWidth)
            } else {
                min(firstWidth, halfWidth)
            }
            
            firstActualWidth = availableWidth
            
            // Widths are written only when applying layout and only when non-negative, which can
            // fail when the parent is narrower than the margin.
            if (applyLayout && availableWidth >= 0) {
                val params = textToResize.layoutParams
                params.width = availableWidth
                ViewUtils.setLayoutParams(textToResize, params)
            }
            
            val secondTextToAdjust = if (textToResize == firstText) secondText else firstText
            if (applyLayout) {
                val remaining = maxWidth - availableWidth
                if (remaining >= 0) {
                    val params = secondTextToAdjust.layoutParams
                    params.width = remaining
                    ViewUtils.setLayoutParams(secondTextToAdjust, params)
                }
            }
            
            if (textToResize == secondText) {
                secondActualWidth = maxWidth - availableWidth
            } else {
                secondActualWidth = availableWidth
                firstActualWidth = maxWidth - availableWidth
            }
        }
        
        callback?.invoke(firstWidth, secondWidth, firstActualWidth, secondActualWidth)
        
        val cost = System.currentTimeMillis() - startTime
        // The returned Int is the result of Log.d, not a width.
        return Log.d("AnchorSubTextLayout", StringBuilderUtils.releaseToString(
            StringBuilderUtils.acquire()
                .append("calculate anchor text size cost time = ")
                .append(cost)
        ))
    }
}
