/*
 * Styles one span of text in a TextView. Paint updates go to a cached span from SpanState, and
 * line heights to a cached span from HeightSpanState plus extra top and bottom space. The
 * background is drawn as a filled rectangle per line through BackgroundState4. The three state
 * objects share the content and text-view suppliers created here. The extra space that
 * chooseHeight adds to the metrics is taken back out of the band in drawBackground.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.Spanned
import android.text.TextPaint
import android.text.style.LineBackgroundSpan
import android.text.style.LineHeightSpan
import android.text.style.MetricAffectingSpan
import android.widget.TextView
import app.lambda.MeasureLambda
import kotlin.jvm.internal.AwS543S0100000_40_I1

class HighlightSpan3(
    renderState: RenderState
) : MetricAffectingSpan(), LineHeightSpan.WithDensity, LineBackgroundSpan, BlockSpanMarker, BlockSpanRenderer {

    var textView: TextView? = null
    val ipSupplier = AwS543S0100000_40_I1(this, 2261)
    val spanState: SpanState
    val heightState: HeightSpanState
    val backgroundState: BackgroundState4

    /**
     * One measure lambda and one view supplier are shared by the height and background state, so
     * both compute the same extras for a line; ipSupplier is shared by all three.
     */
    init {
        val measure = MeasureLambda(this, 1)
        val viewSupplier = AwS543S0100000_40_I1(this, 2262)
        spanState = SpanState(viewSupplier, ipSupplier, renderState)
        heightState = HeightSpanState(measure, viewSupplier, ipSupplier, renderState)
        backgroundState = BackgroundState4(ipSupplier, viewSupplier, this, measure)
    }

    override fun attachView(view: TextView) {
        textView = view
    }

    /**
     * With no content, SpanState yields no span and the paint is left unchanged, as in
     * updateMeasureState.
     */
    override fun updateDrawState(drawState: TextPaint) {
        spanState.getSpan()?.updateDrawState(drawState)
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        spanState.getSpan()?.updateMeasureState(textPaint)
    }

    /**
     * Works in two stages: a delegated height span sets fm first, then the extra space is added on
     * top, so the extras stack on that span's result. The second stage does not depend on content,
     * so the extras apply even when the content supplier returns null.
     */
    override fun chooseHeight(
        text: CharSequence?,
        start: Int,
        end: Int,
        spanstartv: Int,
        lineHeight: Int,
        fm: Paint.FontMetricsInt?,
        paint: TextPaint?
    ) {
        val ss = heightState
        val ip = ss.ipSupplier.invoke()
        if (ip != null) {
            val textView = ss.textViewSupplier.invoke() as? ClickListener2
            val props = textView?.getMarkwonContent()?.renderProps?.style()
            // Reuses the cached span only when one exists and both content and style props equal
            // the cached ones; any difference rebuilds it and updates both cache keys.
            val heightSpan = if (ss.cachedHeightSpan != null && ss.cachedContent == ip && ss.cachedProps == props) {
                ss.cachedHeightSpan
            } else {
                ss.cachedContent = ip
                ss.cachedProps = props
                val h = ip.lineHeight
                // A factory-built span is tried only for a positive line height with enabled
                // props. Otherwise, or when the factory returns no WithDensity span, a HeightSpan
                // from the renderer's ascent and descent is used.
                val created = if (h > 0 && props != null && !props.disabled) {
                    val factory = HeadingSpanFactory(
                        props.levels,
                        props.fallbackTypefaces,
                        props.margins,
                        props.color,
                        props.sizes,
                        false,
                        props.debugLineHeight
                    )
                    val bundle = SpanRenderBundle()
                    bundle.put(RenderKeys.lineHeight, h)
                    val spans = factory.createSpans(ss.renderState, bundle)
                    (spans as? Array<*>)?.firstOrNull { entry -> entry is LineHeightSpan.WithDensity } as? LineHeightSpan.WithDensity
                        ?: HeightSpan(ss.renderState.renderer.ascent, ss.renderState.renderer.descent, false)
                } else {
                    HeightSpan(ss.renderState.renderer.ascent, ss.renderState.renderer.descent, false)
                }
                ss.cachedHeightSpan = created
                created
            }
            heightSpan?.chooseHeight(text, start, end, spanstartv, lineHeight, fm, paint)
        }

        if (paint != null && fm != null && text != null) {
            // Extra space added above and below the line
            val dimensions = ss.widthProvider.invoke(start, end)
            val topExtra = dimensions.first
            val bottomExtra = dimensions.second
            val baseMetrics = paint.fontMetricsInt
            val baseHeight = baseMetrics.descent - baseMetrics.ascent
            // Extras apply only when the paint's own font has a positive height. For example,
            // ascent -20 with topExtra 4 becomes toRoundedPx(-24f), and descent 5 with bottomExtra
            // 3 becomes toRoundedPx(8f).
            if (baseHeight > 0) {
                fm.top = DimenUtils.toRoundedPx(fm.top.toFloat() - topExtra)
                fm.ascent = DimenUtils.toRoundedPx(fm.ascent.toFloat() - topExtra)
                fm.descent = DimenUtils.toRoundedPx(fm.descent.toFloat() + bottomExtra)
                fm.bottom = DimenUtils.toRoundedPx(fm.bottom.toFloat() + bottomExtra)
            }
        }
    }

    /**
     * Only the density-aware overload does work, since Android's text layout calls that one for
     * spans implementing LineHeightSpan.WithDensity.
     */
    override fun chooseHeight(
        text: CharSequence?,
        start: Int,
        end: Int,
        spanstartv: Int,
        lineHeight: Int,
        fm: Paint.FontMetricsInt?
    ) {
        // no-op
    }

    override fun drawBackground(
        canvas: Canvas,
        paint: Paint?,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        lineNumber: Int
    ) {
        val ss = backgroundState
        // Draws nothing when content, its span style, the text view, a layout or spanned text is
        // missing. A LayoutHolder's current layout is preferred over the TextView's own.
        val ip = ss.ipSupplier.invoke() ?: return
        val style = ip.spanStyle ?: return
        ss.paint.color = style.color
        val textView = ss.textViewSupplier.invoke() ?: return
        val layout = (textView as? LayoutHolder)?.currentLayout() ?: textView.layout ?: return
        val spanned = textView.text as? Spanned ?: return
        val spanStart = spanned.getSpanStart(ss.span)
        val spanEnd = (textView.text as? Spanned ?: return).getSpanEnd(ss.span)

        // Shrinks the line band by the same extras chooseHeight added, so the fill leaves out the
        // extra spacing; for example, top 0 and bottom 40 with extras 4 and 3 give a band from 4
        // to 37.
        val dimensions = ss.widthProvider.invoke(start, end)
        val topWithPadding = top + dimensions.first
        val bottomWithPadding = bottom - dimensions.second
        val topPadding = style.topPadding
        val bottomPadding = style.bottomPadding

        // Clips the span to this line's range, so span 5..30 on a line covering 10..20 gives
        // 10..20; both ends are then clamped to the layout's text length.
        val segmentStart = if (spanStart < start) start else spanStart
        var segmentEnd = if (spanEnd > end) end else spanEnd
        if (segmentEnd < 0) segmentEnd = 0

        val textLength = layout.text?.length ?: 0
        val safeStart = MathUtils2.clamp(segmentStart, 0, textLength)
        val safeEnd = MathUtils2.clamp(segmentEnd, 0, textLength)

        // Horizontal extent of the span within this line
        var segmentLeft: Float
        var segmentRight: Float
        if (safeEnd > safeStart) {
            segmentLeft = Float.MAX_VALUE
            segmentRight = Float.MIN_VALUE
            for (offset in safeStart..safeEnd) {
                val x = layout.getPrimaryHorizontal(offset)
                if (x < segmentLeft) segmentLeft = x
                if (x > segmentRight) segmentRight = x
            }
            // The loop keeps the smallest and largest x over every offset inclusive. When that
            // gives no positive width, the right edge falls back to the line's right, with
            // lineNumber clamped to 0..lineCount-1.
            if (segmentRight <= segmentLeft) {
                val lastLine = layout.lineCount - 1
                val safeLine = MathUtils2.clamp(lineNumber, 0, if (lastLine < 0) 0 else lastLine)
                segmentRight = layout.getLineRight(safeLine)
            }
        } else {
            // An empty segment starts at its single offset's x, and since left equals right here,
            // it always extends to the line's right edge.
            segmentLeft = layout.getPrimaryHorizontal(safeStart)
            segmentRight = segmentLeft
            if (segmentRight <= segmentLeft) {
                val lastLine = layout.lineCount - 1
                val safeLine = MathUtils2.clamp(lineNumber, 0, if (lastLine < 0) 0 else lastLine)
                segmentRight = layout.getLineRight(safeLine)
            }
        }

        ss.rect.top = topPadding + topWithPadding
        ss.rect.bottom = bottomWithPadding - bottomPadding
        ss.rect.left = segmentLeft
        ss.rect.right = segmentRight

        ss.rect.reset()
        // The path is reset first because it is reused, so rectangles from earlier lines are not
        // drawn again.
        ss.rect.addRect(segmentLeft, topWithPadding, segmentRight, bottomWithPadding, Path.Direction.CW)

        canvas.drawPath(ss.rect, ss.paint)
    }
}
