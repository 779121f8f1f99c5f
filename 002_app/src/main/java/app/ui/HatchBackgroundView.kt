/*
 * Fills the view with evenly spaced faint white diagonal lines at 50 degrees, each spanning the
 * full height. Lines whose start falls beyond a side edge begin at their crossing with that edge
 * instead. In right-to-left layouts the slant and order are mirrored, and paint settings are
 * reapplied on every draw.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.tan

class HatchBackgroundView(context: Context, attrs: AttributeSet) : View(context, attrs, 0) {

    private val gridPaint = Paint()

    private val slopeRadians = Math.toRadians(50.0)

    /**
     * Not a pixel gap: the horizontal run offsetX is divided by it, so about 15 lines fit in each
     * run.
     */
    private val spacing = 15

    /**
     * Read once per view, so later layout direction changes are not picked up.
     */
    private val mirrorMode by lazy {
        context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        gridPaint.color = Color.WHITE
        gridPaint.alpha = 51 // 20% opacity
        gridPaint.strokeWidth = 1f
        gridPaint.isAntiAlias = true
        // offsetX is how far a line shifts horizontally across the full height; for height 300,
        // 300 / tan 50° ≈ 251.7, so offsetX is 251 and step is 251 / 15 = 16.
        val d = height / tan(slopeRadians)
        val offsetX = d.toInt()
        val step = offsetX / spacing
        // 高度过小时间距为 0，不绘制
        if (step <= 0) return
        if (mirrorMode) {
            // Mirror Mode: 方向为 \ 的斜线，从右向左排布
            for (i in width + offsetX downTo 0 step step) {
                if (i > width) {
                    // 起点超出屏幕右侧时，改从与右边缘的交点开始画
                    val y = (width + offsetX - i) * tan(slopeRadians)
                    canvas?.drawLine(
                        width.toFloat(), y.toFloat(),
                        (i - offsetX).toFloat(), 0f, gridPaint
                    )
                } else {
                    // 起点在屏幕内，终点在顶部
                    canvas?.drawLine(
                        i.toFloat(), height.toFloat(),
                        (i - offsetX).toFloat(), 0f, gridPaint
                    )
                }
            }
        } else {
            // Normal Mode: 方向为 / 的斜线，从左向右排布
            for (i in 0..(width + offsetX) step step) {
                if (i < offsetX) {
                    // Lines starting left of the view begin where they cross the left edge
                    // instead.
                    val y = i * tan(slopeRadians)
                    canvas?.drawLine(
                        0f, y.toFloat(),
                        i.toFloat(), 0f, gridPaint
                    )
                } else {
                    canvas?.drawLine(
                        (i - offsetX).toFloat(), height.toFloat(),
                        i.toFloat(), 0f, gridPaint
                    )
                }
            }
        }
    }
}
