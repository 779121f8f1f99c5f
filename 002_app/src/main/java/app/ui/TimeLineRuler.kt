/*
 * Draws a time ruler whose width grows with the clip duration and whose tick spacing adapts to
 * that width. onMeasure turns durationTime into a pixel width and pads it by half a screen on each
 * side. refreshScale then picks the first zoom level whose tick gap is at least halfScreenWidth.
 * onDraw reads the parent container's scroll offset and passes only the ticks near the visible
 * window to the painter, labelling each with its index times the chosen scale.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS601S0100000_36_I1
import kotlin.math.max
import kotlin.math.min

/**
 * 自定义刻度尺视图
 */
class TimeLineRuler @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : View(context, attrs, 0) {

    /**
     * 是否开启绘制性能优化
     */
    private val trackRulerOptimizeEnable = LazyFactory.create(AwS539S0100000_36_I1(context, 1365))

    private val screenWidth: Int
        get() = AppContextInitializer.getScreenWidth(context)

    private var durationWidth = 0

    private val minVideoCutDuration =
        EditorSettings.read(EditorFeatureFlag.MAX_EDIT_VIDEO_LIMIT_TIME_MILLIS, Long.MAX_VALUE)

    private val zoomLevels: List<Float> = listOf(
        0.033334f, 0.05f, 0.083334f, 0.166667f, 0.25f, 0.5f, 1.0f,
        1.5f, 2.5f, 5.0f, 10.0f, 15.0f, 30.0f, 60.0f, 90.0f, 150.0f, 300.0f, 600.0f, 900.0f
    )

    private val halfScreenWidth = DensityUtils7.unitWidth / 2

    /**
     * 刻度尺滚动视图父类
     */
    private var scrollContainer: ScrollContainer2? = null

    /**
     * 得到当前轨道的一段时长对应的像素数
     */
    private var pixelsPerUnit = 0f

    private var scale = ListUtils2.first(zoomLevels) as Float

    private var painter: TimeLinePainter? = null

    private var tickX = 0f
    private var tickIndex = 0
    private var scrollX = 0
    private var rangeEnd = 0

    /**
     * 刻度绘制Y值
     */
    private var centerY = 0f

    /**
     * Tries zoomLevels from smallest to largest: unit is how many ticks span the duration, and
     * pixelsPerUnit is the gap between them. With durationTime 10000, durationWidth 1000 and
     * halfScreenWidth 50, level 0.5 gives 20 units of 50 px and is kept. If no level reaches the
     * threshold, scale keeps its old value and pixelsPerUnit holds the last level's result.
     */
    fun refreshScale() {
        for (next in zoomLevels) {
            // 一份时长
            val unit = durationTime / next / 1000
            // 像素转换
            pixelsPerUnit = durationWidth / unit.toFloat()
            if (DensityUtils.roundToInt(pixelsPerUnit) >= halfScreenWidth) {
                scale = next
                break
            }
        }
        requestLayout()
    }

    var durationTime: Long = 0L
        set(value) {
            // Zero, negative and unchanged durations are ignored, so scale is only recomputed for
            // a real change.
            if (field != value && value > 0L) {
                field = value
                refreshScale()
            }
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The cast throws if the parent is any other type.
        scrollContainer = parent as ScrollContainer2
        scrollContainer?.setScrollChangeListener(AwS601S0100000_36_I1(this, 35))
    }

    private fun setDurationWidth(value: Int) {
        // The guard also ends the cycle refreshScale starts: requestLayout leads back to
        // onMeasure, which passes the same width and so returns here without refreshing again.
        if (durationWidth != value && value > 0) {
            durationWidth = value
            refreshScale()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (durationWidth <= 0 || durationTime <= 0L) {
            return
        }

        // Matches the case where refreshScale found no level wide enough; no ticks are drawn then.
        if (DensityUtils.roundToInt(pixelsPerUnit) < halfScreenWidth) {
            return
        }

        val start = screenWidth / 2
        if (trackRulerOptimizeEnable.value) {
            scrollX = measuredWidth + min(scrollContainer?.getScrollX() ?: 0, -start)
            rangeEnd = max(scrollX - (screenWidth * 1.5).toInt(), start)
            tickIndex = ((measuredWidth - start - scrollX) / pixelsPerUnit).toInt()
            tickX = measuredWidth - start - tickIndex * pixelsPerUnit
            // 从右往左
            while (tickX > rangeEnd) {
                val x = tickX
                val label = tickIndex * scale
                painter?.drawTick(canvas, tickIndex, x, centerY, label)
                tickX -= pixelsPerUnit
                tickIndex++
            }
        } else {
            // 从左往右
            scrollX = scrollContainer?.getScrollX() ?: 0
            rangeEnd = (scrollX + screenWidth * 1.5).toInt()
            // 当end>末端时，只需要绘制末端
            rangeEnd = if (rangeEnd >= durationWidth + start) durationWidth + start else rangeEnd
            // Starts at the last tick at or left of the scroll offset. With start 540, scrollX
            // 2000 and pixelsPerUnit 100, that is index 14 at x 1940. Drawing continues until
            // rangeEnd, at most 1.5 screens ahead and never past the end of the duration.
            tickIndex = if (scrollX > start) ((scrollX - start) / pixelsPerUnit).toInt() else 0
            tickX = start + tickIndex * pixelsPerUnit
            while (tickX < rangeEnd) {
                val x = tickX
                val label = tickIndex * scale
                painter?.drawTick(canvas, tickIndex, x, centerY, label)
                tickX += pixelsPerUnit
                tickIndex++
            }
        }
    }


    fun setTimeLinePaint(timeLinePainter: TimeLinePainter) {
        painter = timeLinePainter
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setDurationWidth(
            (durationTime * (DensityUtils7.unitWidth.toFloat() / DensityUtils7.unitDurationMs)).toInt()
        )
        // Integer division drops an odd pixel, so a 1081-pixel screen gives 1080 pixels of
        // padding.
        val offsetWidth = (screenWidth / 2) * 2
        val width = durationWidth + offsetWidth
        setMeasuredDimension(width, MeasureSpec.getSize(heightMeasureSpec))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerY = (h / 2).toFloat()
        Logger34.log("TrackRuler", "onSizeChanged::viewCenterY = $centerY")
    }
}
