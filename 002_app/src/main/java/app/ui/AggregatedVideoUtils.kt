/*
 * Helpers for aggregated-video search results: finding a video's position inside a feed's
 * aggregated list, and classifying a video by its search feed type string.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getSearchFeedType
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

object AggregatedVideoUtils {
    /**
     * 获取一个aweme在聚合视频里的排序
     */
    @JvmStatic
    fun indexOfAwemeInAggregatedVideo(aweme: Aweme?, feed: SearchMixFeed?): Int {
        // Matches by aid and returns the first hit's position. Example: awemes with aids [a, b, c]
        // and target b give 1. It returns -1 when the feed is null, is neither kind of aggregated
        // video, has no awemes, or has no match.
        var index = 0
        feed?.takeIf {
            it.isAggregatedVideo || it.isMusicAggregatedVideo
        }?.aggregatedVideo?.awemes?.forEach {
            if (it.aid == aweme?.aid) {
                return index
            }
            index++
        }
        return -1
    }

    @JvmStatic
    fun Aweme?.isAggregatedVideoAweme(): Boolean {
        return this?.getSearchFeedType() == "search_aggregated_video"
    }

    @JvmStatic
    fun Aweme?.isMusicAggregatedVideoAweme(): Boolean {
        return this?.getSearchFeedType() == "search_music_aggregated_video"
                || this?.getSearchFeedType() == "search_music_creation_aggregated_video"
    }
}
