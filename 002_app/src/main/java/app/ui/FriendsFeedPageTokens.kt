package app.ui

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedResponse

fun isComplianceAllowed(): Boolean {
    // A null state value counts as not allowed.
    return ComplianceServiceProvider.getService().getComplianceAllowedState().value == true
}

/**
 * Build a [LoadMorePagination] cursor from a feed response.
 *
 * Returns non-null iff the response has more data AND has a feedPageToken.
 */
fun buildPageToken(response: FriendsV3FeedResponse): LoadMorePagination? {
    val hasMore = response.hasMore == true
    val token = response.feedPageToken
    if (!hasMore || token == null) return null

    // With preload on and compliance not allowed, mode 2 carries the response source. Otherwise
    // mode 1 uses UNKNOWN.
    return if (isPreloadFlagEnabled() && !isComplianceAllowed()) {
        LoadMorePagination(2, sourceFromDataLevel(response.source), token)
    } else {
        LoadMorePagination(1, LoadSource.UNKNOWN, token)
    }
}

/**
 * Build a [LoadUpPagination] cursor from a feed response (for pull-up).
 */
fun buildLoadUpPageToken(response: FriendsV3FeedResponse): LoadUpPagination? {
    var token: String? = null
    val hasMoreUp = response.hasMoreUp == true
    if (hasMoreUp) {
        token = response.feedPageTokenUp
    }
    // Null when hasMoreUp is false or the up token is missing.
    if (token == null) return null
    return LoadUpPagination(token)
}

/**
 * Map a data level int to a [LoadSource].
 */
fun sourceFromDataLevel(dataLevel: Int): LoadSource {
    val allSources = LoadSource.values()
    for (source in allSources) {
        if (source.dataLevel == dataLevel) return source
    }
    // An unknown data level falls back under the same preload and compliance rule as
    // buildPageToken.
    return if (isPreloadFlagEnabled() && !isComplianceAllowed()) {
        LoadSource.SORT
    } else {
        LoadSource.UNKNOWN
    }
}
