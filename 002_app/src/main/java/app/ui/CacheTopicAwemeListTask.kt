/*
 * Writes a trimmed copy of one topic's cached video list to persistent storage. Under a lock on
 * ExploreMetadataCache.topicResponses it copies the first twelve items and the paging and logging
 * fields into a new response. It then serializes that copy with Gson outside the lock and stores
 * it under the topic's cache key before committing. Any failure is logged rather than thrown;
 * run() wraps the work in a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.data.ExploreMetadataCache
import com.ss.android.ugc.aweme.explore.data.ExploreTopicAwemeListResponse
import kotlin.jvm.internal.AwS64S0100100_12_I1

class CacheTopicAwemeListTask(private val topicId: Long) : Runnable {
    fun cacheTopicAwemeList() {
        try {
            // The in-memory cache must be loaded before topicResponses is read, or the lookup
            // could miss a response that exists on disk.
            ExploreMetadataCache.ensureLoaded()
            val snapshot: ExploreTopicAwemeListResponse? = synchronized(ExploreMetadataCache.topicResponses) {
                // These returns leave the whole method, not just the lambda, so a missing
                // response, null items or an empty list writes nothing to storage.
                val original = ExploreMetadataCache.topicResponses[topicId] ?: return
                val items = original.items ?: return
                if (items.isEmpty()) {
                    return
                } else {
                    // For example, 20 items gives a copy of items 0–11 and 5 items gives all 5.
                    // The copy into a new ArrayList detaches the snapshot from the shared list,
                    // because subList is only a view. That lets serialization run after the lock
                    // is released.
                    val limited = if (items.size > 12) {
                        ArrayList(items.subList(0, 12))
                    } else {
                        ArrayList(items)
                    }
                    val clone = ExploreTopicAwemeListResponse()
                    clone.items = limited
                    clone.setRequestId(original.getRequestId())
                    clone.logPb = original.logPb
                    clone.hasMore = original.hasMore
                    clone.topBanner = original.topBanner
                    clone
                }
            }
            // Serialization and storage run outside the synchronized block so the shared map is
            // not held during I/O.
            val gson = GsonProvider3.getGson()
            val json = gson.toJson(snapshot)
            val cacheKey = ExploreMetadataCache.topicCacheKey(topicId)
            val cacheHelper = ExploreMetadataCache.getStorage()
            cacheHelper.put(cacheKey, json)
            ExploreMetadataCache.commitTopicCache()
        } catch (e: Throwable) {
            // Any Throwable, including one from serialization or storage, ends here with the topic
            // id attached, so callers of this method never see an exception.
            ExploreLogger.log("explore_topic_feed_cache", AwS64S0100100_12_I1(topicId, e, 1))
        }
    }

    override fun run() {
        TraceLogger.beginSection("ExploreMetadataCache@f72f.cacheExploreTopicAwemeList\$1")
        try {
            cacheTopicAwemeList()
        } catch (e: Throwable) {
            // An exception that the filter does not suppress is rethrown to the executor.
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e
            }
        }
        TraceLogger.endSection("ExploreMetadataCache@f72f.cacheExploreTopicAwemeList\$1")
    }
}
