/*
 * Drawing state for HighlightSpan3's background: suppliers for the current content and text view,
 * the span whose range is looked up, and a path and paint reused on every draw.
 */
package app.ui

import android.graphics.Paint
import android.widget.TextView
import app.lambda.MeasureLambda
import kotlin.jvm.internal.AwS543S0100000_40_I1

class BackgroundState4(
    ipSupplier: AwS543S0100000_40_I1,
    textViewSupplier: AwS543S0100000_40_I1,
    val span: Any,
    widthProvider: MeasureLambda
) {
    val ipSupplier = ipSupplier as () -> IpResult?
    val textViewSupplier = textViewSupplier as () -> TextView?
    val widthProvider = widthProvider as (Int, Int) -> Pair<Float, Float>
    val rect: SpanRect = SpanRect()
    val paint: Paint = Paint()
}
