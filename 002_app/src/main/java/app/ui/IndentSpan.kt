/*
 * Reserves a leading margin for a paragraph and draws a bullet in it, using pixel values converted
 * by DimenUtils.toPxInt. The margin width comes from marginDelta. Drawing happens only on the line
 * where this span starts, and hands the canvas, paint, position and packed bullet sizes to
 * DrawableBullet.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

class IndentSpan(
    radius: Float,
    offset: Float,
    indentBase: Float,
    val bulletStyle: DensityScope2,
    indentStep: Float
) : LeadingMarginSpan {
    val bulletRadius = radius
    val bulletSize = offset
    val marginBase = DimenUtils.toPxInt(indentBase + radius)
    val marginDelta = DimenUtils.toPxInt(indentStep) - marginBase

    /**
     * Zero when the step covers the base, otherwise the shortfall: a 30 px base and a 20 px step
     * give a delta of -10 and a 10 px margin, while a 40 px step gives 0.
     */
    override fun getLeadingMargin(isFirstLine: Boolean): Int {
        val value = marginDelta
        return if (value >= 0) 0 else Math.abs(value)
    }

    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        val cvs = canvas ?: return

        // Vertical midpoint of the line box: top 100 and bottom 140 give 120.
        val center = (top + bottom).toFloat() / 2.0f
        // Clamped at zero: x of 10 with a marginBase of 30 gives 0.
        val bulletLeft = (x - marginBase).coerceAtLeast(0)

        val anchored = text as Spanned
        if (anchored.getSpanStart(this) != start || paint == null) {
            return
        }

        paint.getStyle()
        val drawStyle: TextStyle2? = null
        if (drawStyle == FillStyle) {
            paint.setStyle(Paint.Style.FILL)
        }
        // radius and size packed into one long, high and low 32 bits
        val packedSize = (bulletRadius.toRawBits().toLong() shl 32) or
            (bulletSize.toRawBits().toLong() and 0xffffffffL)
        val bulletDrawable = DrawableBullet(this, packedSize, dir, cvs, paint, bulletLeft, center)
        if (!0.0f.isNaN()) {
            paint.getAlpha()
            paint.setAlpha(Math.rint(0.0).toFloat().toInt())
        }
        bulletDrawable.invoke()
        // reaching this point is treated as an error
        throw NullPointerException()
    }
}
