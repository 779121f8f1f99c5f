/*
 * Draws a bar that fills the fraction progress / (max - min) of the view's width, anchored at the
 * left edge or, in right-to-left layouts, at the right edge. Each property setter stores its value
 * and calls postInvalidate, so the next onDraw picks it up. The fill paint is built once on first
 * use, through LazyFactory or through a nullable field, depending on paintMode.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import online.lihon.tiktok.R

class ProgressBarView5(
    context: Context
) : View(context, null, 0) {

    var min: Int = 0
        set(value) {
            field = value
            postInvalidate()
        }

    // A negative mode selects the lazily created paint
    private val paintMode: Int = PaintSettings.paintMode

    var max: Int = 100
        set(value) {
            field = value
            postInvalidate()
        }

    /**
     * Set from min when the view is constructed, so it starts at 0; later changes to min do not
     * move it.
     */
    var progress: Int = min
        set(value) {
            field = value
            postInvalidate()
        }

    private var isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL

    var color: Int = AttrResolver.resolveInt(R.attr.eu, context) ?: 0
        set(value) {
            field = value
            // Keeps an already created paint in step; a paint created later reads the current
            // color itself.
            resolvedPaint.color = value
            postInvalidate()
        }

    private val lazyPaint = if (paintMode < 0) {
        LazyFactory.create {
            Paint().apply {
                isDither = true
                style = Paint.Style.FILL
                color = this@ProgressBarView5.color
            }
        }
    } else {
        null
    }

    private var paint: Paint? = null

    private val resolvedPaint: Paint
        get() {
            return if (paintMode < 0) {
                lazyPaint!!.value as Paint
            } else {
                if (paint == null) {
                    paint = Paint().apply {
                        isDither = true
                        style = Paint.Style.FILL
                        color = this@ProgressBarView5.color
                    }
                }
                paint!!
            }
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isRtl) {
            // Example: width 200, progress 30, min 0 and max 100 give a fraction of 0.3, so the
            // rectangle spans x 140 to 200 here and 0 to 60 in the left-to-right branch.
            canvas.drawRect(
                width - width * (progress.toFloat() / (max - min)),
                0f,
                width.toFloat(),
                height.toFloat(),
                resolvedPaint
            )
        } else {
            canvas.drawRect(
                0f,
                0f,
                width * (progress.toFloat() / (max - min)),
                height.toFloat(),
                resolvedPaint
            )
        }
    }

    override fun onRtlPropertiesChanged(layoutDirection: Int) {
        super.onRtlPropertiesChanged(layoutDirection)
        isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
    }
}
