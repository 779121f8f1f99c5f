/*
 * Mutable paging state for one standalone feed that the load-more routine reads and appends to in
 * place across pages.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class StandaloneFeedState(
    val awemes: MutableList<Aweme> = mutableListOf(),
    val outerAnchorKeys: MutableList<String> = mutableListOf(),
    var nextPagination: Pagination? = null,
    var sessionMafIds: MutableList<String>? = null,
    var hasMore: Boolean = false,
)
