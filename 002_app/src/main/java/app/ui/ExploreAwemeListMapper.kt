/*
 * Passes the topic aweme list response through unchanged and, as a side effect, feeds cover
 * preload tasks to the preload controller when one is set and the white screen config is enabled.
 * Only items with a video cover become tasks. A refresh whose request id differs from the one
 * stored for this topic replaces the preload queue. Any other result is appended to it. The
 * topic's latest request id is kept in the shared ExploreInitialState.requestIdMap.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.data.ExploreTopicAwemeListResponse

class ExploreAwemeListMapper<T, R>(
    val feedController: ImagePreloadManager?,
    val refreshParams: ExploreTopicRefreshParams,
    val topicId: Long,
    val pageParams: AsyncScope?
) : Mapper {
    override fun apply(data: Any?): Any {
        val response = data as ExploreTopicAwemeListResponse
        if (feedController != null && WhiteScreenConfigHolder.isEnabled()) {
            // Any refresh mode other than LOAD_MORE counts as a refresh, and it also marks the
            // tasks as top feed.
            val isRefresh = refreshParams !== ExploreTopicRefreshParams.LOAD_MORE
            val items = response.items
            if (items != null) {
                val tasks = items.mapNotNull { aweme ->
                    val cover = aweme.video?.cover ?: return@mapNotNull null
                    PreloadTask(
                        videoId = aweme.aid,
                        cover = UrlModelConverter.convert(cover),
                        feedItem = aweme,
                        source = 0,
                        isTopFeed = isRefresh
                    )
                }
                if (tasks.isNotEmpty()) {
                    val controller = feedController
                    val overrideId = topicId
                    val scope = pageParams
                    val requestId = response.requestId
                    val cache = ExploreInitialState.requestIdMap
                    // A fresh first page with a new request id replaces the preload queue
                    if (isRefresh && response.isRefresh && cache[overrideId] != requestId) {
                        controller.clear()
                        if (scope != null) controller.asyncScope = scope
                        controller.setPreloadItems(tasks)
                        controller.onPositionChanged(0)
                    } else {
                        controller.addPreloadItems(tasks, true)
                    }
                    // Storing the id means the same response seen again for this topic is appended
                    // rather than resetting the queue.
                    cache[overrideId] = requestId
                }
            }
        }
        // The response is returned as is, whether or not any preloading ran.
        return response
    }
}
