/*
 * Draws a white filled circle behind a centered, center-cropped 28 dp image. Its paint is created
 * once, lazily when FeatureFlags.flag is negative and otherwise through a nullable field.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import online.lihon.tiktok.R

internal class CircleFrameView(context: Context) : FrameLayout(context, null, 0) {

    private var innerPaint: Paint? = null
    private val flag = FeatureFlags.flag
    private val frameImageView: AppCompatImageView
    private val lazyInnerPaint: Lazy<Paint>?

    init {
        DensityUtils.dp(31.0)

        val size = DensityUtils.dp(28.0)

        frameImageView = AppCompatImageView(context)
        // getInnerPaint dereferences this with !! under the same condition, so both checks must
        // stay in step.
        lazyInnerPaint = if (flag < 0) {
            lazy {
                Paint().apply {
                    color = -1
                    isAntiAlias = true
                }
            }
        } else null

        frameImageView.apply {
            layoutParams = FrameLayout.LayoutParams(size, size).apply { gravity = Gravity.CENTER }
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(R.drawable.cu8)
        }

        addView(frameImageView)
    }

    override fun dispatchDraw(canvas: Canvas) {
        val cx = (width / 2).toFloat()
        val cy = (height / 2).toFloat()
        // The radius is half the width, so a view wider than tall lets the circle reach past its
        // top and bottom.
        canvas.drawCircle(cx, cy, (width / 2).toFloat(), getInnerPaint())
        // Children draw after the circle, so the image sits on top.
        super.dispatchDraw(canvas)
    }

    private fun getInnerPaint(): Paint {
        if (flag < 0) {
            return lazyInnerPaint!!.value
        }
        var p = innerPaint
        if (p == null) {
            p = Paint().apply {
                color = -1
                isAntiAlias = true
            }
            innerPaint = p
        }
        return p
    }
}
