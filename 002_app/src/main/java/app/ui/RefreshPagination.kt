/*
 * Pagination for a refresh request, tagged with load type 1, whose optional token is passed to the
 * base class as pageToken.
 */
package app.ui

data class RefreshPagination(
    override val orderType: Int,
    override val landingStrategyType: Int,
    override val feedSource: LoadSource,
    val recRefreshPageToken: String?,
) : Pagination(
        loadType = 1,
        orderType = orderType,
        landingStrategyType = landingStrategyType,
        feedSource = feedSource,
        pageToken = recRefreshPageToken,
    ) {
    /**
     * Builds a refresh with no page token, with orderType fixed at 1.
     */
    constructor(landingStrategyType: Int, feedSource: LoadSource) : this(
        orderType = 1,
        landingStrategyType = landingStrategyType,
        feedSource = feedSource,
        recRefreshPageToken = null,
    )
}
