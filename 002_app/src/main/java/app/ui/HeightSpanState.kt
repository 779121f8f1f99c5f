/*
 * Holds what HighlightSpan3.chooseHeight needs: suppliers for content, the text view and the extra
 * space above and below a line, plus a cached height span that is reused while content and style
 * props stay equal.
 */
package app.ui

import android.text.style.LineHeightSpan
import android.widget.TextView
import app.lambda.MeasureLambda
import kotlin.jvm.internal.AwS543S0100000_40_I1

class HeightSpanState(
    widthProvider: MeasureLambda,
    textViewSupplier: AwS543S0100000_40_I1,
    ipSupplier: AwS543S0100000_40_I1,
    val renderState: RenderState
) {
    val widthProvider = widthProvider as (Int, Int) -> Pair<Float, Float>
    val textViewSupplier = textViewSupplier as () -> TextView?
    val ipSupplier = ipSupplier as () -> IpResult?
    var cachedHeightSpan: LineHeightSpan.WithDensity? = null
    var cachedContent: IpResult? = null
    var cachedProps: MarkdownBundle? = null
}
