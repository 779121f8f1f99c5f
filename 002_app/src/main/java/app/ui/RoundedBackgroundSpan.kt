/*
 * Draws a span's text on a filled rounded rectangle that covers the full line height and adds
 * horizontal padding on each side.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

class RoundedBackgroundSpan(
    private val cornerRadius: Float,
    private val backgroundColor: Int,
    private val textColor: Int
) : ReplacementSpan() {

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Widens the span by the padding on both sides; fm is left untouched, so the line height
        // stays as the text sets it.
        return paint.measureText(text, start, end).toInt() + horizontalPadding * 2
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val rect = RectF(x, top + verticalPadding, x + paint.measureText(text, start, end) + horizontalPadding * 2, bottom - verticalPadding)
        paint.color = backgroundColor
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        paint.color = textColor
        // Centers the baseline in the rect: with top 0, bottom 40, ascent -30 and descent 8, the
        // baseline is 20 + 11 = 31.
        val textY = (rect.top + rect.bottom) / 2 - (paint.descent() + paint.ascent()) / 2
        canvas.drawText(text, start, end, x + horizontalPadding, textY, paint)
    }

    private var cachedPadding: Int? = null

    val horizontalPadding: Int get() = cachedPadding ?: run {
        val px = PixelUtils.roundToInt(DensityUtils.dpToPx(6)); cachedPadding = px; px
    }
    private val verticalPadding = 0f
}
