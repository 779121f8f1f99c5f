/*
 * Pagination for loading the next page, tagged with load type 2, whose required token is passed to
 * the base class as pageToken.
 */
package app.ui

data class LoadMorePagination(
    override val orderType: Int,
    override val feedSource: LoadSource,
    val loadMorePageToken: String,
) : Pagination(loadType = 2, orderType = orderType, feedSource = feedSource, pageToken = loadMorePageToken)
