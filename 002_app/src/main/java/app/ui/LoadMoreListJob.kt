/*
 * Serves the next page of a related list from ExploreRelatedCache, waiting on an in-flight preload
 * when there is one.
 */
package app.ui

import android.os.Message
import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList
import com.ss.android.ugc.aweme.feed.model.Aweme

class LoadMoreListJob(private val model: ExploreListModel) : Job {
    override suspend fun run() {
        val aid = model.aid
        // A usable cache counts at once; otherwise an ongoing preload is awaited, and with neither
        // the job fails.
        val hasCache = if (ExploreRelatedCache.hasValidCache(aid)) {
            true
        } else if (ExploreRelatedCache.preloading) {
            ExploreRelatedCache.awaitPreload(aid)
        } else {
            false
        }
        if (hasCache) {
            // The Aweme here carries only the aid, so a miss prefetches with its default
            // awemeType.
            val list = ExploreRelatedCache.consume(Aweme().apply { this.aid = model.aid }, model.cursor)
            if (list.isNotEmpty()) {
                val exploreList = ExploreAwemeList().apply {
                    hasMore = 1
                    items = ArrayList(list)
                }
                val msg = Message.obtain().apply {
                    obj = exploreList
                }
                model.handleMsg(msg)
                return
            }
        }
        // This is reached on a cache miss, on an empty consume result, or when the wait yields
        // false.
        model.onLoadFailed()
    }
}
