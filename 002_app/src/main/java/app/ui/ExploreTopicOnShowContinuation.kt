/*
 * Turns a prefetched interest result into UG card feed items when the view model is shown. Then it
 * applies the Lynx params.
 */
package app.ui

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.explore.ExploreLynxParams
import com.ss.android.ugc.aweme.explore.vm.ExploreTopicGeneralFeedListViewModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

suspend fun ExploreTopicGeneralFeedListViewModel.onShow(result: LoadResultBase, params: ExploreLynxParams) {
    // Precondition: result must be an ApplyInterestPrefetchCache, or the cast throws.
    val response = (result as ApplyInterestPrefetchCache).awemeList
    val interestId = result.interestId
    // Seen ids are cleared even when the response has no items.
    this.seenAwemeIds.clear()
    if (!response.items.isNullOrEmpty()) {
        val awemeService = pluggableSpi(IAwemeService::class.java) as IAwemeService?
        val items = response.items?.mapNotNull { feedItem ->
            val aweme = feedItem.aweme ?: return@mapNotNull null
            // Items with no aweme, or that the aweme service cannot resolve, are dropped; with no
            // service, every item is dropped and an empty list is submitted.
            val resolved = awemeService?.resolveAweme(aweme) ?: return@mapNotNull null
            ExploreAwemeItem(
                aweme = resolved,
                isLike = resolved.isLike,
                requestId = response.requestId,
                logPb = response.logPb,
                cardType = FeedCardType.UG_CARD.value,
                isCardBottomBar = true
            )
        } ?: emptyList()
        submitFeedList(
            items,
            FeedCardType.UG_CARD,
            false,
            response.hasMore()
        )
        // interestId is updated only when the response had items.
        this.interestId = interestId
    }
    // Lynx params are applied whatever the response held.
    applyLynxParams(params)
}
