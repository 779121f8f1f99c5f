/*
 * Captures a finger-drawn signature. Points gather in points while the finger is down and are
 * drawn live over an offscreen bitmap; on lift or cancel they are thinned, corner-smoothed,
 * painted into that bitmap once and saved in strokes. ensureBitmap builds the bitmap from the view
 * size, and a rebuild or detach discards it. onAutographContentChanged fires only when the view
 * switches between empty and non-empty.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.sqrt

class AutographView(context: Context, attrs: AttributeSet) : View(context, attrs, 0) {
    private val strokeRenderer = StrokeRenderer()
    private var bitmap: Bitmap? = null
    private var bitmapCanvas: Canvas? = null

    /**
     * One coordinate array per committed stroke; emptied whenever the bitmap they were painted
     * into is replaced.
     */
    private val strokes = mutableListOf<FloatArray>()
    private val points = mutableListOf<PointF>()

    /**
     * Starts as null so the first updateContentState call always fires the callback, whatever the
     * state.
     */
    private var hadContent: Boolean? = null

    var onAutographContentChanged: (() -> Unit)? = null



    /**
     * Keeps a point only if it is at least 7 px from the last kept point: after (0,0), a move to
     * (3,4) at distance 5 is dropped, while (6,8) at distance 10 is kept.
     */
    private fun addPoint(x: Float, y: Float) {
        val lastPoint = points.lastOrNull()
        if (lastPoint == null) {
            points.add(PointF(x, y))
            return
        }
        val dx = x - lastPoint.x
        val dy = y - lastPoint.y
        val distance = sqrt(dx * dx + dy * dy)
        if (distance >= 7f) {
            points.add(PointF(x, y))
        }
    }


    /**
     * Returns false while the view has no width or height. A missing, recycled or wrongly sized
     * bitmap is recycled and replaced by a blank one; an intact bitmap that lost its canvas only
     * gets a new canvas.
     */
    private fun ensureBitmap(): Boolean {
        val width = width
        val height = height
        if (width <= 0 || height <= 0) return false
        val currentBitmap = bitmap
        if (currentBitmap == null || currentBitmap.isRecycled
            || currentBitmap.width != width || currentBitmap.height != height) {
            currentBitmap?.let {
                it.recycle()
                BitmapCrashChecker.recordBitmapRecyclePoint(it)
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmapCanvas = Canvas(bitmap!!)
            // 位图重建时清空已有笔画
            if (strokes.isNotEmpty()) {
                strokes.clear()
                updateContentState()
            }
        } else if (bitmapCanvas == null) {
            bitmapCanvas = Canvas(currentBitmap)
        }
        return true
    }


    private fun hasContent(): Boolean {
        return strokes.isNotEmpty() || points.isNotEmpty()
    }

    /**
     * Fires the callback only on a change between empty and non-empty, not on every added point.
     */
    private fun updateContentState() {
        val currentHasContent = hasContent()
        if (hadContent != currentHasContent) {
            hadContent = currentHasContent
            onAutographContentChanged?.invoke()
        }
    }


    /**
     * Keeps strokes; the next ensureBitmap call then finds no bitmap, creates a blank one and
     * clears strokes.
     */
    override fun onDetachedFromWindow() {
        bitmap?.let {
            it.recycle()
            BitmapCrashChecker.recordBitmapRecyclePoint(it)
        }
        bitmap = null
        bitmapCanvas = null
        super.onDetachedFromWindow()
    }


    /**
     * Committed strokes come from the bitmap; the live stroke is drawn on top from raw, unsmoothed
     * points.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
        if (points.isNotEmpty()) {
            val pointArray = points.toCoordinateArray()
            strokeRenderer.drawStroke(canvas, pointArray)
        }
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        ensureBitmap()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps the parent from intercepting the gesture while drawing.
                parent.requestDisallowInterceptTouchEvent(true)
                points.clear()
                points.add(PointF(event.x, event.y))
                invalidate()
                updateContentState()
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                addPoint(event.x, event.y)
                invalidate()
                updateContentState()
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
                addPoint(event.x, event.y)
                // With no view size yet, ensureBitmap fails and the points stay unbaked until the
                // next ACTION_DOWN clears them.
                if (points.isNotEmpty() && ensureBitmap()) {
                    bitmapCanvas?.let { targetCanvas ->
                        val renderPoints: List<PointF> = if (points.size < 3) {
                            points.toList()
                        } else {
                            // 去掉离前后连线足够近的点，速度越快容差越小
                            var simplified = ArrayList<PointF>(points.size)
                            // Endpoints are always kept; each interior point is tested against the
                            // line from the last kept point to its successor.
                            simplified.add(points[0])
                            val lastIndex = points.size - 1
                            var anchorIndex = 0
                            for (i in 1 until lastIndex) {
                                val anchor = points[anchorIndex]
                                val current = points[i]
                                val next = points[i + 1]
                                // Tolerance shrinks as the averaged segment length grows: an
                                // average of 12 gives (1 - 12/24) * 10 = 5, and 24 or more gives
                                // 0, so any bend is kept.
                                val tolerance = (1f - (pointDistance(anchor, current) + pointDistance(current, next)) * 0.5f / 24f)
                                    .coerceIn(0f, 1f) * 10f
                                val dx = next.x - anchor.x
                                val dy = next.y - anchor.y
                                // Perpendicular distance from current to the anchor-next line,
                                // cross product over length, falling back to the distance to the
                                // anchor when both ends coincide; anchor (0,0), next (20,0),
                                // current (10,3) gives 60 / 20 = 3.
                                val deviation = if (dx * dx + dy * dy == 0f) {
                                    pointDistance(current, anchor)
                                } else {
                                    abs(current.x * dy - current.y * dx + next.x * anchor.y - next.y * anchor.x) / hypot(dx, dy)
                                }
                                if (deviation > tolerance) {
                                    simplified.add(current)
                                    anchorIndex = i
                                }
                            }
                            simplified.add(points.last())
                            // 两轮切角平滑
                            if (simplified.size >= 3) {
                                // Each round replaces every segment with its 1/4 and 3/4 points
                                // and keeps both ends, so n points become 2n: 3 give 6, then 12.
                                repeat(2) {
                                    if (simplified.size >= 2) {
                                        val smoothed = ArrayList<PointF>(simplified.size * 2)
                                        smoothed.add(PointF(simplified[0].x, simplified[0].y))
                                        for (j in 0 until simplified.size - 1) {
                                            val start = simplified[j]
                                            val end = simplified[j + 1]
                                            smoothed.add(PointF(start.x * 0.75f + end.x * 0.25f, start.y * 0.75f + end.y * 0.25f))
                                            smoothed.add(PointF(start.x * 0.25f + end.x * 0.75f, start.y * 0.25f + end.y * 0.75f))
                                        }
                                        smoothed.add(PointF(simplified.last().x, simplified.last().y))
                                        simplified = smoothed
                                    }
                                }
                            }
                            simplified
                        }

                        // Strokes and the bitmap receive the same simplified, smoothed array.
                        val snapshot = renderPoints.toCoordinateArray()
                        strokes.add(snapshot)
                        strokeRenderer.drawStroke(targetCanvas, snapshot)
                        points.clear()
                    }
                }
                invalidate()
                updateContentState()
                return true
            }
        }
        return true
    }
}
