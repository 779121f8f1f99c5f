/*
 * Holds a copy of the paging state that the load-more routine stores on the operator, so later
 * changes to the live state do not alter it.
 */
package app.ui

data class BridgeCursorSnapshot(
    val nextPagination: Pagination? = null,
    val sessionMafIds: List<String>? = null,
    val hasMore: Boolean = false,
)
