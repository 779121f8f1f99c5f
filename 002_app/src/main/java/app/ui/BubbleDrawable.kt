/*
 * Draws a speech-bubble background on top of the normal gradient drawing: a rounded body rectangle
 * plus an optional small tail in the bottom-left corner. The draw pass first decides whether to
 * mirror the whole canvas horizontally, from the layout direction and the style's mirror flags.
 * Corner radii come from the holder's rounding parameters, and colour, shadow and shader are
 * applied to one shared paint. The body is drawn in a translated layer, then the tail in a second
 * one.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable

open class BubbleDrawable(
    val context: Context,
    val holder: CellRoundingHolder,
    val bubbleStyle: BubbleStyle
) : GradientDrawable() {
    val flagValue = FeatureFlags52.flagValue
    var paint: Paint? = null
    /**
     * Built only when the flag is negative; otherwise obtainPaint caches its paint in the field
     * above.
     */
    val paintLazy = if (flagValue < 0) lazy { Paint(Paint.ANTI_ALIAS_FLAG) } else null
    val mirrored = RtlUtils.isRtl(context)
    val tailWidth = DpConverter.dp(4)
    /**
     * The tail runs 4 wide and 9 tall, with a straight right edge at x=4 and a rounded tip curving
     * left towards (0, 6.96).
     */
    val tailPath =
        Path().apply {
            moveTo(DpConverter.dp(4), DpConverter.dp(9))
            lineTo(DpConverter.dp(4), DpConverter.dp(0.828))
            cubicTo(
                DpConverter.dp(4),
                DpConverter.dp(2.0265),
                DpConverter.dp(3.4626),
                DpConverter.dp(3.1619),
                DpConverter.dp(2.5357),
                DpConverter.dp(3.9216)
            )
            lineTo(DpConverter.dp(0.7454), DpConverter.dp(5.389))
            cubicTo(
                DpConverter.dp(0.2736),
                DpConverter.dp(5.7758),
                DpConverter.dp(0),
                DpConverter.dp(6.3537),
                DpConverter.dp(0),
                DpConverter.dp(6.9638)
            )
            cubicTo(
                DpConverter.dp(0),
                DpConverter.dp(8.0884),
                DpConverter.dp(0.9116),
                DpConverter.dp(9),
                DpConverter.dp(2.0362),
                DpConverter.dp(9)
            )
            lineTo(DpConverter.dp(4), DpConverter.dp(9))
            close()
        }

    fun obtainPaint(): Paint {
        // A negative flag value switches to the lazily created paint.
        if (flagValue < 0) {
            return paintLazy!!.value
        }
        // The first call stores the paint, so every later call in draw mutates that same instance.
        return paint ?: Paint(Paint.ANTI_ALIAS_FLAG).also { paint = it }
    }

    // Subclasses supply the bubble paint.
    open fun createPaint(): Paint = null!!

    final override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // The flip flag and the shader come from the shaded subclass.
        val owner = this as ShadedBubbleDrawable
        if (owner.flipTail) {
            // With flipTail set, mirror when the mirror flag disagrees with RTL. For example,
            // isMirror false with RTL true flips. Without it, mirror when the subscriber flag
            // agrees with RTL.
            if (bubbleStyle.isMirror() && !mirrored || !bubbleStyle.isMirror() && mirrored) {
                // The flip is applied before save, so it stays in effect for both the body layer
                // and the tail layer.
                canvas.scale(-1f, 1f, bounds.width() / 2f, bounds.height() / 2f)
            }
        } else {
            if (bubbleStyle.isSubscriberMirror() && mirrored || !bubbleStyle.isSubscriberMirror() && !mirrored) {
                canvas.scale(-1f, 1f, bounds.width() / 2f, bounds.height() / 2f)
            }
        }
        canvas.save()
        // The body starts at tailWidth-1, so it overlaps the tail's right edge by 1. Its right
        // edge then ends at bounds width minus 1.
        canvas.translate((tailWidth - 1).toFloat(), 0f)
        val roundingParams = holder.roundingParams
        val r = roundingParams?.topLeft ?: 0f
        val rightRadius = roundingParams?.topRight ?: 0f
        val bottomRightRadius = roundingParams?.bottomRight ?: 0f
        // With a tail, the bottom-left corner stays square so the tail joins a flat edge.
        val bottomLeftRadius =
            if (bubbleStyle.hasTail()) 0.0f else roundingParams?.bottomLeft ?: 0.0f
        val radiusArray = floatArrayOf(r, r, rightRadius, rightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius)
        val background = Path().apply {
            addRoundRect(
                RectF(0f, 0f, (bounds.width() - tailWidth).toFloat(), bounds.height().toFloat()),
                radiusArray,
                Path.Direction.CW
            )
        }
        canvas.drawPath(background, createPaint())
        val cutouts = Path().apply {
            addRect(0f, (bounds.height() - tailWidth).toFloat(), 0f, bounds.height().toFloat(), Path.Direction.CW)
        }
        val shadowHelper = owner.holder.shadowHelper
        shadowHelper?.paintShadow(owner.context, owner.obtainPaint())
        owner.obtainPaint().style = Paint.Style.FILL
        val fillPaint = owner.obtainPaint()
        val colorHolder = owner.holder.colorHolder
        // Without a colour holder the colour is 0, which is transparent.
        fillPaint.color = colorHolder?.color ?: 0
        val shaderPaint = owner.obtainPaint()
        shaderPaint.shader = owner.createShader()
        canvas.drawPath(cutouts, shaderPaint)
        canvas.restore()
        canvas.save()
        // Shifting down by the bounds height minus 9 dp in pixels places the 9-tall tail flush
        // with the bottom edge, at x=0.
        canvas.translate(0f, bounds.height().toFloat() - DimenUtils.toPixels(DpConverter.dp(9)))
        if (bubbleStyle.hasTail()) {
            canvas.drawPath(tailPath, createPaint())
        }
        canvas.restore()
    }
}
