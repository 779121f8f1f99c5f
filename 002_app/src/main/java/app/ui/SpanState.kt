/*
 * Builds and caches the metric-affecting span that HighlightSpan3 passes paint updates to. The
 * span is rebuilt only when the supplied content or the text view's style props change.
 */
package app.ui

import android.text.style.MetricAffectingSpan
import android.widget.TextView
import kotlin.jvm.internal.AwS543S0100000_40_I1

class SpanState(
    viewSupplier: AwS543S0100000_40_I1,
    ipSupplier: AwS543S0100000_40_I1,
    val renderState: RenderState
) {
    val viewSupplier = viewSupplier as () -> TextView?
    val ipSupplier = ipSupplier as () -> IpResult?
    var cachedSpan: MetricAffectingSpan? = null
    var cachedContent: IpResult? = null
    var cachedProps: MarkdownBundle? = null

    fun getSpan(): MetricAffectingSpan? {
        val ip = ipSupplier.invoke() ?: return null
        val props = (viewSupplier.invoke() as? ClickListener2)?.getMarkwonContent()?.renderProps?.style()
        if (cachedSpan != null && cachedContent == ip && cachedProps == props) {
            return cachedSpan
        }
        cachedContent = ip
        cachedProps = props
        // A positive line height with style props present gives LineSpanImpl, with props.disabled
        // passed along. Otherwise TextStyleSpan covers the content's text, so lineHeight 0 always
        // gives TextStyleSpan.
        val span = if (ip.lineHeight > 0 && props != null) {
            LineSpanImpl(
                renderState.renderer,
                ip.lineHeight,
                props.levels,
                props.margins,
                props.color,
                props.sizes,
                props.disabled
            )
        } else {
            TextStyleSpan(ip.text, false)
        }
        cachedSpan = span
        return span
    }
}
