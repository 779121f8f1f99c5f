/*
 * Draws an optional filled rounded rectangle and, over it, evenly spaced dashes along its border.
 * When fillColor is set, the fill path is sized from the canvas, while the dashes use the
 * drawable's bounds. draw stretches the dash and gap lengths so that a whole number of periods
 * fits the stroke's centre line. It then walks that line clockwise from the top edge. The local
 * helpers walkLine and walkArc share the walk's position, leftover length, dash-or-gap flag, phase
 * and remaining dash count. The dashed border rounds each corner with the radius named after it.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * The defaults give 30-unit dashes, 60-unit gaps, a 25-unit stroke and 70-unit corners. Dash and
 * gap are targets that draw rescales, and roundedStart only changes how far the fill reaches.
 */
internal class RoundRectLoadingDrawable(
    private val dashLength: Float = 30f,
    private val gapLength: Float = 60f,
    private val strokeWidth: Float = 25f,
    private val strokeColor: Int = Color.LTGRAY,
    private val fillColor: Int? = null,
    private val topLeftRadius: Float = 70f,
    private val topRightRadius: Float = 70f,
    private val bottomRightRadius: Float = 70f,
    private val bottomLeftRadius:  Float = 70f,
    private val roundedStart: Boolean = false
) : Drawable() {

    /**
     * draw sets the width and color from the constructor values before use. Round caps let the two
     * pieces of a dash that is split at a corner overlap.
     */
    private val strokePaint = Paint().also {
        it.strokeWidth = 30f
        it.style = Paint.Style.STROKE
        it.isAntiAlias = true
        it.strokeCap = Paint.Cap.ROUND
        it.strokeJoin = Paint.Join.ROUND
    }

    private val fillPaint = Paint().also {
        it.style = Paint.Style.FILL
        it.isAntiAlias = true
    }


    override fun draw(canvas: Canvas) {
        if (fillColor != null) {
            // 填充
            fillPaint.color = fillColor
            val path = Path()
            // Without roundedStart, the fill sits on the stroke's centre line with the given
            // radii. With it, the fill reaches the outer edge and each radius grows by half the
            // stroke, e.g. 70 + 12.5 = 82.5 with the defaults.
            val offset = if (roundedStart) 0f else strokeWidth / 2
            path.addRoundRect(
                RectF(
                    offset,
                    offset,
                    canvas.width - offset,
                    canvas.height - offset,
                ), floatArrayOf(
                    topLeftRadius + (strokeWidth / 2 - offset),
                    topLeftRadius + (strokeWidth / 2 - offset),
                    topRightRadius + (strokeWidth / 2 - offset),
                    topRightRadius + (strokeWidth / 2 - offset),
                    bottomLeftRadius + (strokeWidth / 2 - offset),
                    bottomLeftRadius + (strokeWidth / 2 - offset),
                    bottomRightRadius + (strokeWidth / 2 - offset),
                    bottomRightRadius + (strokeWidth / 2 - offset),
                ), Path.Direction.CW
            )
            // Filled before the stroke so the dashes are painted over the fill's edge.
            canvas.drawPath(path, fillPaint)
        }
        // 描边
        strokePaint.color = strokeColor
        strokePaint.strokeWidth = strokeWidth

        // Centre-line length is the perimeter, minus twice each radius, plus the four quarter
        // arcs, minus four stroke widths for the half-stroke inset at both ends of every side.
        // With the defaults and 400 x 200 bounds: 1200 - 560 + 439.82 - 100 = 979.82.
        val borderLength = (
                bounds.width() * 2 + bounds.height() * 2 -
                        (
                                topLeftRadius +
                                        bottomLeftRadius +
                                        topRightRadius +
                                        bottomRightRadius
                                ) * 2 +
                        (
                                (Math.PI.toFloat() / 2) *
                                        (
                                                topLeftRadius +
                                                        bottomLeftRadius +
                                                        topRightRadius +
                                                        bottomRightRadius
                                                )
                                ) -
                        8 * (strokeWidth / 2)
                )

        // 979.82 / 90 = 10.9, so there are 10 whole periods. There are never fewer than one, so
        // even tiny bounds draw a dash.
        var total = (borderLength / (dashLength + gapLength)).toInt()
        if (total < 1) {
            total = 1
        }
        // Dashes still to draw; the loop stops once all total of them have been drawn.
        var records = total

        // The period stretches to borderLength / total, 97.98 here, while the dash keeps its third
        // of it: drawLength 32.66, drawGap 65.32.
        val drawMu = dashLength / (dashLength + gapLength)
        val drawLength = (borderLength / total) * drawMu
        val drawGap = (borderLength / total) * (1 - drawMu)

        // Its ordinal picks the loop branch, and it moves on by one, wrapping, each time a side or
        // corner is used up.
        var state = RoundRectPhase.U
        // LINE while inside a dash, which is drawn; any other value is a gap, which is skipped.
        var shape = RoundRectShape.LINE

        // Remaining length of the current dash or gap; whatever a side or corner cannot hold
        // carries into the next one.
        var offset = drawLength

        // 初始起点 跑马灯的起点
        var start = TouchPoint3(
            strokeWidth / 2 +
                    topLeftRadius,
            strokeWidth / 2
        )

        // The corner arc that is walked next, starting with the top-right corner
        var arc = RoundRectSegment(
            bounds.width() - (strokeWidth / 2) - topRightRadius,
            (strokeWidth / 2) + topRightRadius,
            topRightRadius,
            3 * Math.PI.toFloat() / 2
        )

        // Walks the current straight side: finishes the current dash or gap on it,
        // or runs to the side's end and moves on to the next corner.
        fun walkLine(
            distanceToEnd: (TouchPoint3) -> Float,
            moveBy: (TouchPoint3, Float) -> TouchPoint3,
            onSideEnd: () -> Unit,
        ) {
            val from = start
            val available = distanceToEnd(from)
            // The dash or gap ends on this side: step offset along it, then flip between dash and
            // gap.
            if (offset <= available) {
                val to = moveBy(from, offset)
                if (shape == RoundRectShape.LINE) {
                    canvas.drawLine(from.x, from.y, to.x, to.y, strokePaint)
                    // Counted only where a dash ends, so a dash that crosses a corner counts once.
                    records--
                    shape = RoundRectShape.values().first { it != RoundRectShape.LINE }
                    offset = drawGap
                } else {
                    shape = RoundRectShape.LINE
                    offset = drawLength
                }
                start = to
            } else {
                // The side ends first: go to its end, drawing only when inside a dash.
                val to = moveBy(from, available)
                if (shape == RoundRectShape.LINE) {
                    canvas.drawLine(from.x, from.y, to.x, to.y, strokePaint)
                }
                offset -= available
                start = to
                onSideEnd()
                // onSideEnd has already placed arc at the next corner's starting angle.
                state = RoundRectPhase.values()[(state.ordinal + 1) % RoundRectPhase.values().size]
            }
        }

        // Walks the current corner arc up to endAngle, the same way as walkLine.
        fun walkArc(endAngle: Float, onCornerEnd: () -> Unit) {
            val from = arc
            // Arc length left is the angle span times the radius, 109.96 for a full default corner
            // of 70. A zero radius gives 0, so the corner is used up at once.
            val available = (endAngle - from.angle) * from.radius
            if (offset <= available) {
                // Angle reached by the rest of offset, e.g. 32.66 / 70 = 0.47 radians; the check
                // avoids dividing by zero.
                val sweep = if (from.radius > 0f) offset / from.radius else 0f
                val to = RoundRectSegment(from.centerX, from.centerY, from.radius, from.angle + sweep)
                if (shape == RoundRectShape.LINE) {
                    drawArcSegment(canvas, from, to)
                    records--
                    shape = RoundRectShape.values().first { it != RoundRectShape.LINE }
                    offset = drawGap
                } else {
                    shape = RoundRectShape.LINE
                    offset = drawLength
                }
                arc = to
            } else {
                val to = RoundRectSegment(from.centerX, from.centerY, from.radius, endAngle)
                if (shape == RoundRectShape.LINE) {
                    drawArcSegment(canvas, from, to)
                }
                offset -= available
                arc = to
                onCornerEnd()
                state = RoundRectPhase.values()[(state.ordinal + 1) % RoundRectPhase.values().size]
            }
        }

        // Each pass makes one step within at most one side or corner, clockwise from the top side.
        while (records > 0) {
            // Sides and corners in clockwise order, starting with the top side
            when (state.ordinal) {
                0 -> walkLine(
                    { bounds.width() - (strokeWidth / 2) - topRightRadius - it.x },
                    { point, distance -> TouchPoint3(point.x + distance, point.y) },
                    {
                        arc = RoundRectSegment(
                            bounds.width() - (strokeWidth / 2) - topRightRadius,
                            (strokeWidth / 2) + topRightRadius,
                            topRightRadius,
                            3 * Math.PI.toFloat() / 2
                        )
                    }
                )

                // Top-right corner, 270 to 360 degrees as Canvas.drawArc measures them.
                1 -> walkArc(2 * Math.PI.toFloat()) {
                    start = TouchPoint3(bounds.width() - (strokeWidth / 2), (strokeWidth / 2) + topRightRadius)
                }

                2 -> walkLine(
                    { bounds.height() - (strokeWidth / 2) - bottomRightRadius - it.y },
                    { point, distance -> TouchPoint3(point.x, point.y + distance) },
                    {
                        arc = RoundRectSegment(
                            bounds.width() - (strokeWidth / 2) - bottomRightRadius,
                            bounds.height() - (strokeWidth / 2) - bottomRightRadius,
                            bottomRightRadius,
                            0f
                        )
                    }
                )

                3 -> walkArc(Math.PI.toFloat() / 2) {
                    start = TouchPoint3(
                        bounds.width() - (strokeWidth / 2) - bottomRightRadius,
                        bounds.height() - (strokeWidth / 2)
                    )
                }

                4 -> walkLine(
                    { it.x - ((strokeWidth / 2) + bottomLeftRadius) },
                    { point, distance -> TouchPoint3(point.x - distance, point.y) },
                    {
                        arc = RoundRectSegment(
                            (strokeWidth / 2) + bottomLeftRadius,
                            bounds.height() - (strokeWidth / 2) - bottomLeftRadius,
                            bottomLeftRadius,
                            Math.PI.toFloat() / 2
                        )
                    }
                )

                5 -> walkArc(Math.PI.toFloat()) {
                    start = TouchPoint3(strokeWidth / 2, bounds.height() - (strokeWidth / 2) - bottomLeftRadius)
                }

                6 -> walkLine(
                    { it.y - ((strokeWidth / 2) + topLeftRadius) },
                    { point, distance -> TouchPoint3(point.x, point.y - distance) },
                    {
                        arc = RoundRectSegment(
                            (strokeWidth / 2) + topLeftRadius,
                            (strokeWidth / 2) + topLeftRadius,
                            topLeftRadius,
                            Math.PI.toFloat()
                        )
                    }
                )

                // Top-left corner, 180 to 270 degrees, ending at the initial start point.
                7 -> walkArc(3 * Math.PI.toFloat() / 2) {
                    start = TouchPoint3((strokeWidth / 2) + topLeftRadius, strokeWidth / 2)
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Reads only start's centre and radius, since walkArc keeps end on the same circle, and
     * converts radians to degrees. For example, 0 to π/2 draws from 0 degrees sweeping 90,
     * clockwise on screen. useCenter is false, so only the curve is stroked.
     */
    fun drawArcSegment(
        canvas: Canvas,
        start: RoundRectSegment,
        end: RoundRectSegment
    ) {
        val l = start.centerX - start.radius
        val t = start.centerY - start.radius
        val r = start.centerX + start.radius
        val b = start.centerY + start.radius
        canvas.drawArc(
            l, t, r, b,
            start.angle * 180 / Math.PI.toFloat(),
            (end.angle - start.angle) * 180 / Math.PI.toFloat(),
            false,
            strokePaint
        )
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int {
        return -1
    }
}
