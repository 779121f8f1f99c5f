/*
 * Returns merged feed events together with the count of purged preview items.
 */
package app.ui

internal data class MergeResult(
    val items: List<FeedEvent>,
    val purgedPreviewCount: Int,
)
