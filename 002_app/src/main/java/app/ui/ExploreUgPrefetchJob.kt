package app.ui

import com.ss.android.ugc.aweme.explore.service.IExploreFeedService
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlinx.coroutines.delay

/**
 * Coroutine body of ExploreUgPrefetchResponseProcessor.asyncProcess: after the delay, hands every
 * non-blank Lynx biz data of the feed items to the explore service.
 */
suspend fun exploreUgPrefetchJob(
    delayMillis: Long,
    awemes: List<Aweme>,
    exploreService: IExploreFeedService
) {
    // An exception from any item is logged here and skips every item after it.
    try {
        delay(delayMillis)
        awemes.forEach { aweme ->
            val bizData = aweme.cardInsertInfo?.lynxTemplate?.bizData
            // Null, empty and whitespace-only biz data never reach clearFeedCache.
            if (!bizData.isNullOrBlank()) {
                exploreService.clearFeedCache(bizData)
            }
        }
    } catch (e: Exception) {
        Logger5.error(e, "ExploreUgPrefetch fail")
    }
}
