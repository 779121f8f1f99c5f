/*
 * Preloads a topic feed for a recommend-topic card after a three-second wait. It builds a
 * repository with a fresh LoadStatusHolder and stores it on the view holder. It then starts a
 * fetch tagged as a popup-page preload insert card.
 */
package app.ui

import android.content.Context
import kotlin.jvm.internal.AwS568S0100000_34_I1

suspend fun preloadTopicFeedList(
    viewHolder: RecommendTopicViewHolder,
    topicId: Long?,
    requestId: String?,
    context: Context
) {
    TraceLogger.beginSection("ExploreRecommendTopicAdapter\$RecommendTopicViewHolder@ca27.tryPreloadTopicFeedList\$1")
    // The suspend delay holds the fetch back three seconds after the call; nothing is fetched
    // until it returns.
    CoroutineDelay.delay(3000L)
    val requestRef = LoadStatusHolder()
    val preloader = ExploreTopicFeedRepository(requestRef)
    // The holder keeps this repository so later code can reach the preloaded result.
    viewHolder.feedPreloader = preloader
    val callback = AwS568S0100000_34_I1(context, 452)
    preloader.fetchTopicFeed(
        topicId,
        requestId,
        "topic_popup_page",
        ExploreTopicRefreshParams.PRELOAD_INSERT_CARD,
        null,
        null,
        callback
    )
    TraceLogger.endSection("ExploreRecommendTopicAdapter\$RecommendTopicViewHolder@ca27.tryPreloadTopicFeedList\$1")
}
