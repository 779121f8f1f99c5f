/*
 * Bundles a span object with the offset where it starts and its chip kind.
 */
package app.ui

private data class ChipSpan(
    val start: Int,
    val kind: ChipKind,
    val span: Any,
)
