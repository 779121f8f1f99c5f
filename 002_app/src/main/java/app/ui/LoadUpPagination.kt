/*
 * Pagination for loading upward, tagged with load type 3, with order 0, an unknown source and only
 * an upward token.
 */
package app.ui

data class LoadUpPagination(
    val loadUpPageToken: String,
) : Pagination(
        loadType = 3,
        orderType = 0,
        feedSource = LoadSource.UNKNOWN,
        loadUpPageToken = loadUpPageToken,
    )
