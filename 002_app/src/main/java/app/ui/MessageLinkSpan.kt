/*
 * Styles a link over message text and forwards taps on it. Every measure, draw and click call
 * re-runs isClickable on the current message, so a change to the message shows at the next layout
 * pass. Clickable links get normalStyle with normalColor, other links visitedStyle with
 * visitedColor. updateMeasureState applies the same typeface as updateDrawState, so measured
 * widths match what is drawn. Each line-background draw only calls onDraw.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.LineBackgroundSpan
import android.text.style.MetricAffectingSpan
import android.view.View
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message

class MessageLinkSpan(
    val normalColor: Int,
    val visitedColor: Int,
    val onDraw: () -> Unit,
    val onClick: (View) -> Unit,
    val message: Message?
) : MetricAffectingSpan(), MarkdownContext, LineBackgroundSpan {

    var listener: AnimationSpec2? = null
    val normalStyle: IconTypeface = IconTypeface().apply { setCode(52) }
    val visitedStyle: IconTypeface = IconTypeface().apply { setCode(51) }

    override fun drawBackground(
        canvas: Canvas,
        paint: Paint,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        lineNumber: Int
    ) {
        // The layout calls this for each line it draws for the span, so onDraw can run several
        // times per frame.
        onDraw()
    }

    // Only an original, not yet retried message with a reply can be clicked.
    fun isClickable(): Boolean {
        val msg = message
        // retried must be exactly 0, and both replyUuid and replyContent must be non-empty.
        return msg != null && msg.retried == 0 && StringUtils4.isNotEmpty(msg.replyUuid) && StringUtils4.isNotEmpty(msg.replyContent)
    }

    override fun onAttach() {}

    override fun onClick(view: View) {
        if (isClickable()) {
            // Taps on a link that is not clickable are dropped without a callback.
            onClick.invoke(view)
        }
    }

    override fun onDetach() {}

    override fun onRefresh() {}

    override fun setListener(ov: AnimationSpec2) {
        listener = ov
    }

    override fun updateDrawState(paint: TextPaint?) {
        if (isClickable()) {
            paint?.apply {
                typeface = normalStyle.typeface
                // Only the draw pass sets the color; the measure pass below sets just the
                // typeface.
                color = normalColor
            }
        } else {
            paint?.apply {
                typeface = visitedStyle.typeface
                color = visitedColor
            }
        }
    }

    override fun updateMeasureState(paint: TextPaint) {
        if (isClickable()) {
            paint.typeface = normalStyle.typeface
        } else {
            paint.typeface = visitedStyle.typeface
        }
    }
}
