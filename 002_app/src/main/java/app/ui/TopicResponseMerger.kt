package app.ui

import com.ss.android.ugc.aweme.explore.data.ExploreMetadataCache
import com.ss.android.ugc.aweme.explore.data.ExploreTopicAwemeListResponse
import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * Handles a topic chunk response. A first-page response is stored on the processor;
 * any other response is appended to the stored one and the merged result is passed
 * to [onMerged]. Either result may be written to the metadata cache.
 */
class TopicResponseMerger(
    val repo: ExploreTopicFeedRepository,
    val processor: TopicFeedChunkProcessor,
    val shouldCache: Boolean,
    val pageName: String,
    val cacheKey: Long,
    val cacheConfig: TopicFetchType,
    val onMerged: ((ExploreTopicAwemeListResponse) -> Unit)?
) : (ExploreTopicAwemeListResponse) -> Unit {
    /**
     * A first page replaces the stored response and never calls onMerged; any later page is merged
     * onto the stored response.
     */
    override fun invoke(response: ExploreTopicAwemeListResponse) {
        if (response.isFirstPage) {
            ExploreTopicFeedRepository.sanitizeResponse(response)
            processor.lastResponse = response
            // Needs shouldCache; the topic_popup_page page is cached even when the gate is off.
            if (shouldCache && (TopicCacheGate.isEnabled() || pageName == "topic_popup_page")) {
                ExploreMetadataCache.cacheTopicResponse(cacheKey, response, cacheConfig)
            }
            return
        }
        // Sanitized before merging, so the new items enter the merged list already sanitized.
        ExploreTopicFeedRepository.sanitizeResponse(response)
        val merged = ExploreTopicAwemeListResponse().apply {
            val accumulated = mutableListOf<Aweme>()
            // Stored items come first, then the new ones: 10 stored plus 5 new gives 15 items in
            // that order.
            processor.lastResponse?.items?.let { accumulated.addAll(it) }
            response.items?.let { accumulated.addAll(it) }
            items = accumulated
            // Paging and logging fields come from the newest response; the stored top banner wins
            // over the new one.
            hasMore = response.hasMore
            requestId = response.requestId
            logPb = response.logPb
            topBanner = processor.lastResponse?.topBanner ?: response.topBanner
        }
        if (shouldCache && (TopicCacheGate.isEnabled() || pageName == "topic_popup_page")) {
            ExploreMetadataCache.cacheTopicResponse(cacheKey, merged, cacheConfig)
        }
        onMerged?.invoke(merged)
    }
}
