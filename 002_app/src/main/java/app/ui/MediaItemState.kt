/*
 * Immutable per-cell values MediaItemContent reads to choose overlay, badge and icon.
 */
package app.ui

data class MediaItemState(
    val tag: String?,
    val hasPreview: Boolean,
    val selected: Boolean,
    val highlighted: Boolean
)
