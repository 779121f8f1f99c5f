package app.ui

import app.callbacks.ProgressUpdateListener
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import kotlin.jvm.internal.AFwS152S0000000_28_I1
import kotlin.jvm.internal.AwS531S0100000_28_I1
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import online.lihon.tiktok.R

class ProgressArcView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    var cachedArcPaint: Paint? = null
    var cachedMainTextPaint: TextPaint? = null
    var cachedAnimator: ValueAnimator? = null
    var cachedSubTextPaint: TextPaint? = null

    // A negative mode reads values from lazy delegates, otherwise they are cached in fields.
    val lazyInitMode = LazyInitConfig.mode

    val animatorLazy = if (lazyInitMode < 0)
        ParameterConstraintException.createLazy(AFwS152S0000000_28_I1.`get$arr$`(151)) else null
    private val animator: ValueAnimator
        get() {
            if (lazyInitMode < 0) {
                return animatorLazy!!.getValue() as ValueAnimator
            }
            var value = cachedAnimator
            if (value == null) {
                value = ValueAnimator.ofFloat(0f, 360f).setDuration(1500L)
                cachedAnimator = value
            }
            return value
        }

    val arcPaintLazy = if (lazyInitMode < 0)
        ParameterConstraintException.createLazy(AwS531S0100000_28_I1(this, 811)) else null
    private val arcPaint: Paint
        get() {
            if (lazyInitMode < 0) {
                return arcPaintLazy!!.getValue() as Paint
            }
            var paint = cachedArcPaint
            if (paint == null) {
                paint = Paint()
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = strokeWidth
                paint.strokeCap = Paint.Cap.ROUND
                paint.isAntiAlias = true
                cachedArcPaint = paint
            }
            return paint
        }

    val strokeWidth = DpConverter.dpToPx(4)
    val dotPoints = mutableListOf<PointF>()

    val pointPaintLazy =
        ParameterConstraintException.createLazy(AwS531S0100000_28_I1(context, 813))
    private val pointPaint: Paint
        get() = pointPaintLazy.getValue() as Paint

    val archColorsLazy =
        ParameterConstraintException.createLazy(AwS531S0100000_28_I1(context, 812))
    private val archColorList: IntArray
        get() = archColorsLazy.getValue() as IntArray

    val mainTextPaintLazy = if (lazyInitMode < 0)
        ParameterConstraintException.createLazy(AFwS152S0000000_28_I1.`get$arr$`(152)) else null
    private val mainTextPaint: TextPaint
        get() {
            if (lazyInitMode < 0) {
                return mainTextPaintLazy!!.getValue() as TextPaint
            }
            var paint = cachedMainTextPaint
            if (paint == null) {
                paint = TextPaint()
                paint.textSize = DpConverter.dpToPx(11)
                paint.typeface = Typeface.DEFAULT_BOLD
                paint.textAlign = Paint.Align.LEFT
                paint.style = Paint.Style.FILL
                paint.isAntiAlias = true
                cachedMainTextPaint = paint
            }
            return paint
        }

    val subTextPaintLazy = if (lazyInitMode < 0)
        ParameterConstraintException.createLazy(AFwS152S0000000_28_I1.`get$arr$`(153)) else null
    private val subTextPaint: TextPaint
        get() {
            if (lazyInitMode < 0) {
                return subTextPaintLazy!!.getValue() as TextPaint
            }
            var paint = cachedSubTextPaint
            if (paint == null) {
                paint = TextPaint()
                paint.textSize = DpConverter.dpToPx(8)
                paint.typeface = Typeface.DEFAULT_BOLD
                paint.textAlign = Paint.Align.LEFT
                paint.style = Paint.Style.FILL
                paint.isAntiAlias = true
                cachedSubTextPaint = paint
            }
            return paint
        }

    var progress = 0
        set(value) {
            val constrainedProgress = MathUtils2.clamp(value, 0, 99)
            if (field != constrainedProgress) {
                field = constrainedProgress
                invalidate()
            }
        }

    var sweepGradient: SweepGradient? = null
    var gradientMatrix: Matrix? = null
    var rotationAngle: Float = 0f

    var arcBounds: RectF = RectF()

    fun startAnimation() {
        if (animator.isRunning) return
        animator.repeatCount = ValueAnimator.INFINITE
        animator.addUpdateListener(ProgressUpdateListener(this, 1))
        animator.start()
    }

    fun cancelAnimation() {
        animator.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        dotPoints.forEach { point ->
            canvas.drawCircle(point.x, point.y, 4f, pointPaint)
        }
        gradientMatrix?.apply {
            this.setRotate(rotationAngle)
            sweepGradient?.setLocalMatrix(this)
        }
        val sweepAngle = progress / 100f * 360
        canvas.drawArc(arcBounds, -90f, sweepAngle, false, arcPaint)

        val progressStr = progress.toString()
        val numWidth = mainTextPaint.measureText(progressStr) + 2
        val percentWidth = subTextPaint.measureText("%")
        val startX = (measuredWidth - numWidth - percentWidth) / 2
        val baselineY = (measuredHeight + (mainTextPaint.fontMetrics.bottom - mainTextPaint.fontMetrics.top)) / 2 - mainTextPaint.fontMetrics.bottom
        canvas.drawText(progressStr, startX, baselineY, mainTextPaint)
        canvas.drawText("%", startX + numWidth, baselineY, subTextPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        dotPoints.clear()
        val radius = min(width, height) / 2 - 4f
        val centerX = width / 2f
        val centerY = height / 2f
        for (i in 0 until 16) {
            val angle = Math.toRadians((i * 22.5).toDouble())
            val x = (centerX + radius * cos(angle)).toFloat()
            val y = (centerY + radius * sin(angle)).toFloat()
            dotPoints.add(PointF(x, y))
        }
        val centerXInt = min(width, height) / 2f
        sweepGradient = SweepGradient(centerXInt, centerXInt, archColorList, null)
        arcPaint.shader = sweepGradient

        gradientMatrix = Matrix()

        val gradient =
            LinearGradient(
                DpConverter.dpNumberToPx(6),
                DpConverter.dpNumberToPx(10),
                DpConverter.dpNumberToPx(29),
                DpConverter.dpNumberToPx(24),
                DarkModeChecker.resolveColor(R.attr.ty, context),
                DarkModeChecker.resolveColor(R.attr.tz, context),
                Shader.TileMode.CLAMP
            )
        mainTextPaint.shader = gradient
        subTextPaint.shader = gradient

        val rightTop = min(w, h) / 2 - strokeWidth / 2
        val centerX2 = w / 2f
        val centerY2 = h / 2f
        arcBounds = RectF(
            centerX2 - rightTop,
            centerY2 - rightTop,
            centerX2 + rightTop,
            centerY2 + rightTop
        )
    }
}
