/*
 * Draws an outline colored by two theme attributes resolved once at construction. Its border width
 * is computed once, through a lazy delegate or a nullable field depending on FeatureFlags.flag.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.view.View
import online.lihon.tiktok.R

/**
 * Rounded-rect stroke View drawn with a two-color theme gradient.
 * Paint is built in the constructor; the shader is rebuilt in onSizeChanged.
 */
internal class GradientBorderView(context: Context) : View(context, null, 0) {

    private var cachedBorderWidth: Float? = null
    private val flag = FeatureFlags.flag
    /**
     * Must be declared before the init block, which calls getBorderWidth, because property
     * initializers run in declaration order.
     */
    private val lazyBorderWidth: Lazy<Float>? = if (flag < 0) {
        lazy { DimensionUtils.toPx(2) }
    } else null
    private val strokePaint: Paint
    private val borderPath: Path
    private val gradientColors: IntArray?

    init {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        val paint = Paint(1).apply {
            style = Paint.Style.STROKE
            strokeWidth = getBorderWidth()
        }
        strokePaint = paint
        borderPath = Path()

        val colorA = AttrResolver.resolveColor(R.attr.cc, context)
        val colorB = AttrResolver.resolveColor(R.attr.ce, context)

        // If either attribute fails to resolve, onSizeChanged returns early, leaving borderPath
        // empty so nothing is drawn.
        gradientColors = if (colorA != null && colorB != null) {
            intArrayOf(colorA, colorB)
        } else {
            null
        }

        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(borderPath, strokePaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        if (w == oldW && h == oldH) return

        val colors = gradientColors ?: return

        strokePaint.shader = LinearGradient(
            0f, 0f, w.toFloat(), h.toFloat(),
            colors, null, Shader.TileMode.CLAMP
        )

        // A stroke is centered on its path, so insetting by half its width keeps it inside the
        // view; a width of 4 gives inset 2.
        val inset = strokePaint.strokeWidth / 2f

        borderPath.reset()

        borderPath.addRoundRect(
            inset, inset, w - inset, h - inset,
            DimensionUtils.toPx(8), DimensionUtils.toPx(8), Path.Direction.CW
        )
    }

    private fun getBorderWidth(): Float {
        if (flag < 0) {
            return lazyBorderWidth!!.value
        }
        return cachedBorderWidth ?: run {
            val v = DimensionUtils.toPx(2)
            cachedBorderWidth = v
            v
        }
    }
}
