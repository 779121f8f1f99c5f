/*
 * Holds a SpanInfo line with its counted weight and its display text.
 */
package app.ui

data class MeasuredLine(
    val line: SpanInfo,
    val characterCount: Int,
    val displayText: String
)
