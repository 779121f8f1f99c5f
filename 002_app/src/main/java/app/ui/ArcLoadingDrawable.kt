/*
 * Draws evenly spaced dashes around a rounded rectangle that fills the drawable's bounds. draw
 * works out the length of the stroke's centre line and stretches the dash and gap lengths so that
 * a whole number of dash-plus-gap periods fits it exactly. A loop then walks the border clockwise
 * from the top edge through four sides and four corners. The local helpers walkLine and walkArc
 * share start, arc, offset, shape, state and records. A dash that crosses from a side into a
 * corner is drawn in two pieces and counted once.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.drawable.Drawable

/**
 * dashLength and gapLength are targets that draw rescales. Going by draw, startRadius rounds the
 * top-left corner, topLeftRadius the top-right, topRightRadius the bottom-right and
 * bottomRightRadius the bottom-left.
 */
internal class ArcLoadingDrawable(
    private val dashLength: Float,
    private val gapLength: Float,
    private val strokeWidth: Float,
    private val startRadius: Float,
    private val topLeftRadius: Float,
    private val topRightRadius: Float,
    private val bottomRightRadius: Float,
    private val strokeColor: Int
) : Drawable() {

    /**
     * draw sets the color and width from the constructor values before drawing. Round caps make
     * the two pieces of a dash that is split at a corner overlap at the joint.
     */
    private val strokePaint = Paint().also {
        it.strokeWidth = 30f
        it.style = Paint.Style.STROKE
        it.isAntiAlias = true
        it.strokeCap = Paint.Cap.ROUND
        it.strokeJoin = Paint.Join.ROUND
    }

    override fun draw(canvas: Canvas) {
        strokePaint.color = strokeColor
        strokePaint.strokeWidth = strokeWidth

        // Centre-line length is the perimeter, minus twice each radius for the straight length the
        // corners take off the sides, plus the four quarter arcs, minus one stroke width per side
        // for the half-stroke inset at each end. Example: 200 x 100 bounds, radii 10 and
        // strokeWidth 4 give 600 - 80 + 62.83 - 16 = 566.83.
        val borderLength = (
                bounds.width() * 2 + bounds.height() * 2 -
                        (
                                startRadius +
                                        bottomRightRadius +
                                        topLeftRadius +
                                        topRightRadius
                                ) * 2 +
                        (
                                (Math.PI.toFloat() / 2) *
                                        (
                                                startRadius +
                                                        bottomRightRadius +
                                                        topLeftRadius +
                                                        topRightRadius
                                                )
                                ) -
                        8 * (strokeWidth / 2)
                )

        // Whole periods that fit, rounded down but at least one. With dash 30 and gap 60, the
        // example gives 566.83 / 90 = 6.3, so 6.
        var total = (borderLength / (dashLength + gapLength)).toInt()
        if (total < 1) {
            total = 1
        }
        // Dashes left to draw; the loop ends at zero, so exactly total dashes appear.
        var records = total

        // The dash keeps its share of each period while the period stretches to borderLength /
        // total. In the example that is 94.47, so drawLength is 31.49 and drawGap is 62.98.
        val drawMu = dashLength / (dashLength + gapLength)
        val drawLength = (borderLength / total) * drawMu
        val drawGap = (borderLength / total) * (1 - drawMu)

        // Its ordinal picks the loop branch, and it advances by one, wrapping, each time a side or
        // corner is used up.
        var state = ArcPhase.U
        // LINE means the walk is inside a dash, which is drawn; any other value is a gap, which is
        // skipped.
        var shape = ArcShape.LINE

        // Length left of the current dash or gap, carried over between sides and corners.
        var offset = drawLength

        // 初始起点 跑马灯的起点
        var start = ArcPoint(strokeWidth / 2 + startRadius, strokeWidth / 2)

        // The corner arc that is walked next, starting with the top-right corner
        var arc = ArcSegment(
            bounds.width() - (strokeWidth / 2) - topLeftRadius,
            (strokeWidth / 2) + topLeftRadius,
            topLeftRadius,
            3 * Math.PI.toFloat() / 2
        )

        // Walks the current straight side: finishes the current dash or gap on it,
        // or runs to the side's end and moves on to the next corner.
        fun walkLine(
            distanceToEnd: (ArcPoint) -> Float,
            moveBy: (ArcPoint, Float) -> ArcPoint,
            onSideEnd: () -> Unit,
        ) {
            val from = start
            val available = distanceToEnd(from)
            if (offset <= available) {
                val to = moveBy(from, offset)
                if (shape == ArcShape.LINE) {
                    canvas.drawLine(from.x, from.y, to.x, to.y, strokePaint)
                    // A dash is counted only where it ends, so a dash split across a corner counts
                    // once.
                    records--
                    shape = ArcShape.values().first { it != ArcShape.LINE }
                    offset = drawGap
                } else {
                    shape = ArcShape.LINE
                    offset = drawLength
                }
                start = to
            } else {
                // The side runs out first: draw to its end if inside a dash, and keep the rest of
                // offset for the corner.
                val to = moveBy(from, available)
                if (shape == ArcShape.LINE) {
                    canvas.drawLine(from.x, from.y, to.x, to.y, strokePaint)
                }
                offset -= available
                start = to
                onSideEnd()
                state = ArcPhase.values()[(state.ordinal + 1) % ArcPhase.values().size]
            }
        }

        // Walks the current corner arc up to endAngle, the same way as walkLine.
        fun walkArc(endAngle: Float, onCornerEnd: () -> Unit) {
            val from = arc
            // Arc length left on the corner is the angle span times the radius, 15.71 for a full
            // quarter of radius 10. A radius of 0 gives 0.
            val available = (endAngle - from.angle) * from.radius
            if (offset <= available) {
                val sweep = if (from.radius > 0f) offset / from.radius else 0f
                val to = ArcSegment(from.centerX, from.centerY, from.radius, from.angle + sweep)
                if (shape == ArcShape.LINE) {
                    drawArcSegment(canvas, from, to)
                    records--
                    shape = ArcShape.values().first { it != ArcShape.LINE }
                    offset = drawGap
                } else {
                    shape = ArcShape.LINE
                    offset = drawLength
                }
                arc = to
            } else {
                val to = ArcSegment(from.centerX, from.centerY, from.radius, endAngle)
                if (shape == ArcShape.LINE) {
                    drawArcSegment(canvas, from, to)
                }
                offset -= available
                arc = to
                onCornerEnd()
                state = ArcPhase.values()[(state.ordinal + 1) % ArcPhase.values().size]
            }
        }

        // Side branches give the next corner its arc at its starting angle, and corner branches
        // give the next side its start point, before the phase moves on.
        while (records > 0) {
            // Sides and corners in clockwise order, starting with the top side
            when (state.ordinal) {
                0 -> walkLine(
                    { bounds.width() - (strokeWidth / 2) - topLeftRadius - it.x },
                    { point, distance -> ArcPoint(point.x + distance, point.y) },
                    {
                        arc = ArcSegment(
                            bounds.width() - (strokeWidth / 2) - topLeftRadius,
                            (strokeWidth / 2) + topLeftRadius,
                            topLeftRadius,
                            3 * Math.PI.toFloat() / 2
                        )
                    }
                )

                // Top-right corner, swept clockwise on screen from 270 to 360 degrees.
                1 -> walkArc(2 * Math.PI.toFloat()) {
                    start = ArcPoint(bounds.width() - (strokeWidth / 2), (strokeWidth / 2) + topLeftRadius)
                }

                2 -> walkLine(
                    { bounds.height() - (strokeWidth / 2) - topRightRadius - it.y },
                    { point, distance -> ArcPoint(point.x, point.y + distance) },
                    {
                        arc = ArcSegment(
                            bounds.width() - (strokeWidth / 2) - topRightRadius,
                            bounds.height() - (strokeWidth / 2) - topRightRadius,
                            topRightRadius,
                            0f
                        )
                    }
                )

                3 -> walkArc(Math.PI.toFloat() / 2) {
                    start = ArcPoint(
                        bounds.width() - (strokeWidth / 2) - topRightRadius,
                        bounds.height() - (strokeWidth / 2)
                    )
                }

                4 -> walkLine(
                    { it.x - ((strokeWidth / 2) + bottomRightRadius) },
                    { point, distance -> ArcPoint(point.x - distance, point.y) },
                    {
                        arc = ArcSegment(
                            (strokeWidth / 2) + bottomRightRadius,
                            bounds.height() - (strokeWidth / 2) - bottomRightRadius,
                            bottomRightRadius,
                            Math.PI.toFloat() / 2
                        )
                    }
                )

                5 -> walkArc(Math.PI.toFloat()) {
                    start = ArcPoint(strokeWidth / 2, bounds.height() - (strokeWidth / 2) - bottomRightRadius)
                }

                6 -> walkLine(
                    { it.y - ((strokeWidth / 2) + startRadius) },
                    { point, distance -> ArcPoint(point.x, point.y - distance) },
                    {
                        arc = ArcSegment(
                            (strokeWidth / 2) + startRadius,
                            (strokeWidth / 2) + startRadius,
                            startRadius,
                            Math.PI.toFloat()
                        )
                    }
                )

                7 -> walkArc(3 * Math.PI.toFloat() / 2) {
                    start = ArcPoint((strokeWidth / 2) + startRadius, strokeWidth / 2)
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Only start's centre and radius are read, because walkArc keeps end on the same circle.
     * Radians become degrees for Canvas.drawArc, which turns clockwise on screen from the positive
     * x axis: 3π/2 to 2π draws from 270 degrees, sweeping 90.
     */
    fun drawArcSegment(
        canvas: Canvas,
        start: ArcSegment,
        end: ArcSegment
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
