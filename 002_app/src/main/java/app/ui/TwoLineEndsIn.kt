/*
 * Rewritten two-line text and the start index passed for highlighting.
 */
package app.ui

data class TwoLineEndsIn(
    val text: String,
    val durationStart: Int,
)
