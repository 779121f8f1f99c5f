/*
 * Holds a filtered conversation page, a more flag and numeric cursor.
 */
package app.ui

data class FilteredPageResult(
    val items: List<Conversation>,
    val hasMore: Boolean,
    val nextCursor: Long
)
