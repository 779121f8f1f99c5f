/*
 * Sweeps a faint white diagonal band across an icon-shaped clip. An infinitely repeating
 * ValueAnimator feeds values from 0 to endValue into onProgress. onProgress sets a rotated,
 * shifted LinearGradient as the paint shader and invalidates. onDraw then offsets and scales the
 * canvas, clips to path and fills it with that paint. startAnimation runs only while the view is
 * visible, and detaching cancels it.
 */
package app.ui

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

class ShimmerView3(context: Context, attributeSet: AttributeSet?, i: Int, private val width: Int, private val height: Int, private val gradientAngle: Double, private val gradientWidth: Double, private val shimmerDistance: Double) : View(context, attributeSet, i) {
    private val paint by lazy { Paint().apply { isAntiAlias = true } }
    private val path: Path by lazy { Path() }

    // Centers the icon inside the view bounds
    private val iconMatrix: Matrix by lazy {
        Matrix().apply {
            postTranslate(
                viewWidth.toFloat().div(2) - width.div(2),
                viewHeight.toFloat().div(2) - height.div(2)
            )
        }
    }
    private val colorMatrix: Matrix by lazy { Matrix() }
    /**
     * viewWidth and viewHeight just copy gradientWidth and shimmerDistance, and only iconMatrix
     * reads them for its offset.
     */
    private val viewWidth: Double = gradientWidth
    private val viewHeight: Double = shimmerDistance
    private val gradientColors: IntArray = intArrayOf(
        Color.argb(26, 255, 255, 255),
        Color.argb(102, 255, 255, 255),
        Color.argb(26, 255, 255, 255),
    )
    /**
     * -1 lies below every animated value, so after a reset the next onProgress always redraws.
     */
    private var lastProgress: Float = -1f
    private val gradientStops: FloatArray = floatArrayOf(
        0F,
        0.5F,
        1F
    )

    private val animateDuration: Long = 1760 + 200L

    val pauseDuration: Long by lazy { (ShimmerPauseSetting.pauseDurationLazy.value as Number).toLong() }
    val animateTotalDuration: Long by lazy { animateDuration + pauseDuration }

    /**
     * With pauseDuration 1500: 1960 / 3460 ≈ 0.566, and endValue ≈ 0.434 × 2.5 + 1.5 ≈ 2.59.
     */
    val animateRatio: Float by lazy { animateDuration.toFloat() / animateTotalDuration }

    val endValue: Float by lazy {
        val pauseRatio = 1 - animateRatio
        (pauseRatio * 2.5 + 1.5).toFloat()
    }

    fun onProgress(value: Float) {
        // Skips rebuilding the shader and redrawing when the animator repeats a value.
        if (lastProgress == value) {
            return
        }
        lastProgress = value
        val shimmerDistance = (shimmerDistance * value).toFloat()
        val matrix = Matrix()
        matrix.setRotate(-gradientAngle.toFloat(), 0f, 0f)
        // Rotates by -gradientAngle about the origin, then shifts left; shimmerDistance 100 at
        // value 0.5 moves it 50 units.
        matrix.postTranslate(-shimmerDistance, 0f)
        // The stops run 26, 102 and 26 alpha white across gradientWidth, and CLAMP repeats the
        // edge color beyond it.
        LinearGradient(
            0f,
            0f,
            gradientWidth.toFloat(),
            0f,
            gradientColors,
            gradientStops,
            Shader.TileMode.CLAMP
        ).also {
            it.setLocalMatrix(matrix)
            paint.shader = it
        }
        invalidate()
    }

    // The icon path is defined on a 72x72 grid
    val iconScaleWidth: Float by lazy { width.div(72f) }

    val iconScaleHeight: Float by lazy { height.div(72f) }

    /**
     * Undoes the icon scale after clipping so the gradient is drawn unscaled; width 220 gives
     * 3.06, and its reciprocal is 0.33.
     */
    private val iconScaleBackWidth: Float by lazy {
        1 / iconScaleWidth
    }

    private val iconScaleBackHeight: Float by lazy {
        1 / iconScaleHeight
    }

    private val animator: ValueAnimator by lazy {
        ValueAnimator.ofFloat(0.0f, endValue).apply {
            duration = (animateRatio * animateTotalDuration).toLong()
            // Keeps the fractional part of the input, maps 0..animateRatio onto 0..1 and holds 1
            // after that; with a ratio of 0.566 the band reaches endValue at about 57% of each
            // run.
            interpolator = TimeInterpolator { input ->
                val progress = input - Math.floor(input.toDouble()).toFloat()
                return@TimeInterpolator if (progress > animateRatio) {
                    1f
                } else {
                    progress.times(1 / animateRatio)
                }
            }
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { onProgress(it.animatedValue as Float) }
        }
    }

    fun stopAnimation() {
        if (animator.isRunning) {
            animator.cancel()
            // The reset happens only when the animator was running, so a restart redraws its first
            // frame.
            lastProgress = -1f
        }
    }

    fun startAnimation() {
        if (visibility == VISIBLE && animator.isRunning.not()) {
            animator.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The INFINITE repeat never ends on its own, so detaching has to cancel it.
        stopAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.concat(iconMatrix)
        canvas.scale(iconScaleWidth, iconScaleHeight)
        canvas.clipPath(path)
        canvas.scale(iconScaleBackWidth, iconScaleBackHeight)
        canvas.concat(colorMatrix)
        canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), paint)
    }

    companion object {
        @JvmField
        var sharedPath: Path? = null
    }
}
