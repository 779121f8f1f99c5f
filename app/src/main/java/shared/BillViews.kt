/*
 * Holds the bill home's custom views. Most are thin subclasses of platform widgets. BillListView
 * rebuilds one TextView per line on each bind. ArcLightView draws an arc of a settable angle range
 * around a settable origin, and an animator grows that arc from nothing to full. ViewHelper wraps
 * layout-param, visibility and click setters in a fixed argument order, and some of them accept
 * null views.
 */
package shared

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** The bill home's header, below the status bar. */
class BillHeaderView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)

/** The credit line's amounts. */
class AmountPanelView(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs)

/** How much of the credit line is used, in percent. */
class BillProgressBar(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal)

/** A bill action. */
class BillActionButton(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs)

/** The list of past repayments, one line each. */
class BillListView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        // Repayment lines stack from top to bottom.
        orientation = VERTICAL
    }

    fun bind(lines: List<String>) {
        // All old rows are dropped first, so binding an empty list clears the view, and binding
        // two lines leaves exactly two TextViews.
        removeAllViews()
        lines.forEach { addView(TextView(context).apply { text = it }) }
    }
}

/** The angles (radians) between which an arc light sweeps. */
data class ArcRange(val start: Float, val end: Float)

/** A decorative light that sweeps an arc around its origin, once, when started. */
class ArcLightView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /**
     * The range starts at 0 to 0, which draws a zero-length arc until setArcRange supplies real
     * angles.
     */
    private var range = ArcRange(0f, 0f)
    private var originX = 0f
    private var originY = 0f
    /**
     * This is the fraction of the range that is drawn, from 0 to 1, and only the animator in
     * startSweep writes it.
     */
    private var sweep = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(96, 255, 255, 255); style = Paint.Style.STROKE; strokeWidth = 4f }

    fun setOrigin(x: Float, y: Float) {
        originX = x
        originY = y
    }

    fun startSweep() {
        // The animator runs once with its default duration, and each frame invalidates the view so
        // onDraw draws a longer arc.
        ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { sweep = it.animatedValue as Float; invalidate() }
        }.start()
    }

    override fun onDraw(canvas: Canvas) {
        // The radius equals the view's height, so the arc's bounding square is twice the height on
        // each side, centred on the origin.
        val r = height.toFloat()
        // The range is in radians but Canvas takes degrees. For example, a range of 0 to π/2 gives
        // 90 degrees, and at a sweep of 0.5 an arc of 45 degrees is drawn.
        val degrees = Math.toDegrees((range.end - range.start).toDouble()).toFloat()
        canvas.drawArc(RectF(originX - r, originY - r, originX + r, originY + r), Math.toDegrees(range.start.toDouble()).toFloat(), degrees * sweep, false, paint)
    }

    companion object {
        /**
         * This setter sits in the companion because range is private; invalidate makes the next
         * draw use the new angles.
         */
        fun setArcRange(view: ArcLightView, range: ArcRange) {
            view.range = range
            view.invalidate()
        }
    }
}

object ViewHelper {
    fun setArcLayoutParams(view: ArcLightView, params: ViewGroup.LayoutParams) {
        view.layoutParams = params
    }

    fun setHeaderLayoutParams(view: BillHeaderView?, params: ViewGroup.LayoutParams) {
        view?.layoutParams = params
    }

    fun setImageLayoutParams(view: ImageView, params: ViewGroup.LayoutParams) {
        view.layoutParams = params
    }

    /**
     * A null view is ignored.
     */
    fun setVisibility(visibility: Int, view: View?) {
        view?.visibility = visibility
    }

    fun setOnClickListener(listener: View.OnClickListener, view: View) = view.setOnClickListener(listener)
}
