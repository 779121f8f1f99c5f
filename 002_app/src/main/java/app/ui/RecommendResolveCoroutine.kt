/*
 * Suspending helper that passes a recommendation item to a caller-supplied fetcher and returns its
 * Result unchanged.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.recommend.model.UcpRecommendationItem

/**
 * Resolves [item] through [fetcher].
 */
internal suspend fun resolveRecommendationSuspend(
    fetcher: suspend (UcpRecommendationItem) -> Result<UcpRecommendationItem>,
    item: UcpRecommendationItem
): Result<UcpRecommendationItem> {
    // Nothing is caught here, so anything the fetcher throws reaches the caller.
    return fetcher(item)
}
