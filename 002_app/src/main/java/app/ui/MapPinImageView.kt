/*
 * An image view that clips its image to a fixed outline and strokes that outline in white on top.
 * The outline is defined in a 20 by 23 unit box and rebuilt in onSizeChanged, scaled to the view's
 * size. onDraw clips to it, draws the image and then strokes the outline. init chooses the stroke
 * width once from a config value, and without exact measure specs the view takes default dp sizes.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import androidx.appcompat.widget.AppCompatImageView
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker

class MapPinImageView(context: Context, type: Int) : AppCompatImageView(context, null, 0) {
    private val strokePaint: Paint
    private var mDrawPath: Path? = null

    private val newStyleLazy: LazyValue<*>?
    private var cachedNewStyle: Boolean? = null

    companion object {
        /**
         * onMeasure uses these defaults for any spec that is not EXACTLY, including AT_MOST, so
         * the parent's upper bound is ignored.
         */
        private val DEFAULT_HEIGHT = DimenUtils5.dp(if (FrameRateDefaults.largeStyle) 30f else 23f)
        private val DEFAULT_WIDTH = DimenUtils5.dp(if (FrameRateDefaults.largeStyle) 26f else 20f)
        private val STROKE_WIDTH = DimenUtils5.dp(2f)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ViewReleaser.release(this)
    }

    override fun onDraw(canvas: Canvas) {
        try {
            // Until onSizeChanged replaces it, the path from init is empty, so the clip hides
            // everything and the stroke draws nothing.
            canvas.clipPath(mDrawPath!!)
            super.onDraw(canvas)
            canvas.drawPath(mDrawPath!!, strokePaint)
        } catch (e: RuntimeException) {
            // The exception goes to BitmapCrashChecker and is then rethrown, so the draw still
            // fails.
            BitmapCrashChecker.doCheck(e, this)
            throw e
        }
    }

    init {
        val flag = FeatureFlags52.mode
        // A negative mode reads the config through a lazy value. Otherwise the config is read here
        // and stored in cachedNewStyle, which is always null at this point.
        newStyleLazy = if (flag < 0) {
            LazyFactory.create { ConfigFetcher.getOrDefault(AbTestKey.NEW_SUBTRACK_STYLE_HEIGHT, false) }
        } else null
        val newStyle = if (flag < 0) {
            newStyleLazy!!.getValue() as Boolean
        } else {
            cachedNewStyle ?: (ConfigFetcher.getOrDefault(AbTestKey.NEW_SUBTRACK_STYLE_HEIGHT, false) as Boolean).also {
                cachedNewStyle = it
            }
        }
        // The new style uses a 3 dp stroke; otherwise the stroke is 2 dp.
        val strokeWidth = if (newStyle) DimensionUtils4.dp(3) else STROKE_WIDTH

        strokePaint = Paint()
        mDrawPath = Path()

        strokePaint.isAntiAlias = true
        strokePaint.style = Paint.Style.STROKE
        // -0x1 is 0xFFFFFFFF, which is opaque white.
        strokePaint.color = -0x1
        strokePaint.strokeWidth = strokeWidth.toFloat()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width: Int = when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(widthMeasureSpec)
            else -> DEFAULT_WIDTH
        }
        val height = when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(heightMeasureSpec)
            else -> DEFAULT_HEIGHT
        }
        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val mDrawPath = Path()
        val scaleX = w.div(20F)
        val scaleY = h.div(23F)

        // Taking the smaller factor keeps the 20 by 23 shape in proportion inside the view.
        // Example: a 40 by 69 px view gives scaleX 2 and scaleY 3, so scale 2, and the outline
        // spans 2 to 38 across and 2 to 44 down.
        val scale = if (scaleX < scaleY) scaleX else scaleY
        val scaleMatrix = Matrix().apply {
            setScale(scale, scale)
        }

        mDrawPath.apply {
            reset()
            // The outline starts at (10, 1), curves around the top, narrows to a point at (10, 22)
            // and closes back at (10, 1), staying within x 1 to 19.
            moveTo(10F, 1F)
            cubicTo(5.04F, 1F, 1F, 5.02F, 1F, 9.99F)
            cubicTo(1F, 11.35F, 1.57F, 12.77F, 2.32F, 14.07F)
            cubicTo(3.07F, 15.39F, 4.08F, 16.69F, 5.08F, 17.82F)
            cubicTo(6.08F, 18.95F, 7.1F, 19.95F, 7.9F, 20.66F)
            cubicTo(8.31F, 21.02F, 8.66F, 21.31F, 8.95F, 21.52F)
            cubicTo(9.09F, 21.62F, 9.22F, 21.72F, 9.34F, 21.79F)
            cubicTo(9.4F, 21.83F, 9.48F, 21.87F, 9.56F, 21.9F)
            cubicTo(9.61F, 21.92F, 9.78F, 22F, 10F, 22F)
            cubicTo(10.22F, 22F, 10.39F, 21.92F, 10.44F, 21.9F)
            cubicTo(10.52F, 21.87F, 10.6F, 21.83F, 10.66F, 21.79F)
            cubicTo(10.78F, 21.72F, 10.91F, 21.62F, 11.05F, 21.52F)
            cubicTo(11.34F, 21.31F, 11.69F, 21.02F, 12.1F, 20.66F)
            cubicTo(12.9F, 19.95F, 13.92F, 18.95F, 14.92F, 17.82F)
            cubicTo(15.92F, 16.69F, 16.93F, 15.39F, 17.68F, 14.07F)
            cubicTo(18.43F, 12.77F, 19F, 11.35F, 19F, 9.99F)
            cubicTo(19F, 5.02F, 14.96F, 1F, 10F, 1F)
            transform(scaleMatrix)
        }
        // Once the finished path is assigned to the field, onDraw uses it from the next draw on.
        this.mDrawPath = mDrawPath
    }
}
