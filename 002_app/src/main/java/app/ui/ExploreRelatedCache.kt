/*
 * Keeps related-post lists per aid that were fetched ahead of time, plus one pending subject per
 * aid while it is fetched. prefetch raises the shared preloading flag, registers the subjects and
 * starts one chunk load. hasValidCache reports no cache while that flag is up, so callers use
 * awaitPreload to suspend on the aid's subject instead. consume takes an entry out, and on a miss
 * it starts a prefetch for that aweme. Because of the flag, a prefetch is dropped while another is
 * in flight.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.data.ExplorePostItem
import com.ss.android.ugc.aweme.explore.experiment.ExploreInnerVideoChunkOptConfig
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getExploreClientExtra
import app.callback.ChunkLoadCallback
import java.util.concurrent.ConcurrentHashMap

// 预加载的存储桶 ----- [视频 > 帖子]

object ExploreRelatedCache {
    /**
     * This is read once at object init: 6 chunks when chunking is enabled, else 1.
     */
    @JvmField val maxChunks = if (ExploreAbSettings.isChunkEnabled()) 6 else 1

    @JvmField val postCache = ConcurrentHashMap<String, List<ExplorePostItem>>()
    @JvmField val pendingJobs = ConcurrentHashMap<String, ExpiringSubject<Unit>>()

    // 预加载中
    @Volatile @JvmField var preloading = false

    // 是否有待消费的缓存
    @JvmStatic
    fun hasValidCache(aid: String?): Boolean {
        if (aid.isNullOrEmpty() || preloading) return false
        val list = postCache[aid] ?: return false
        // Example: items with cacheType 2, 2 and null count as valid, because null is not 2.
        return list.isNotEmpty() && list.any { item ->
            val cacheType = item.aweme?.getExploreClientExtra()?.cacheType
            cacheType != 2 // 只要不是 2，就算有效
        }
    }

    // 消费缓存
    // 过滤掉 cacheType=2
    @JvmStatic
    fun consume(aweme: Aweme, cursor: Long?): List<ExplorePostItem> {
        // The entry is removed even when every item is filtered out, so such a list is discarded
        // and a fresh prefetch starts.
        postCache.remove(aweme.aid)?.let { list ->
            val filtered = list.filter { item ->
                val cacheType = item.aweme?.getExploreClientExtra()?.cacheType
                cacheType != 2 // 丢弃 cacheType=2
            }
            if (filtered.isNotEmpty()) {
                return filtered
            }
        }
        prefetch(cursor, listOf(PrefetchItem(aweme.aid, aweme.awemeType)))
        return emptyList()
    }

    // 预加载对应视频的关联列表
    @JvmStatic
    fun prefetch(cursor: Long?, items: List<PrefetchItem>) {
        //过滤 awemeType 为 150 的条目
        val filtered = items.filter {
            it.awemeType != 150
        }
        // A call made while preloading is dropped along with its items.
        if (preloading || filtered.isEmpty() || PrefetchBlockers.isBlocked()) {
            return
        }
        preloading = true
        filtered.forEach {
            // Subjects are registered before the load starts, so awaitPreload can find them; an
            // existing subject for the same aid is replaced.
            pendingJobs[it.aid] = SubjectFactory.create()
        }
        val config = ChunkOptConfigHolder.lazyConfig.value as ExploreInnerVideoChunkOptConfig
        val single = FeedPrefetchManager2.startChunkLoad(filtered, maxChunks, 1, cursor, config.enableChunk)
        // Both the work and the callbacks run on the computation scheduler; the two
        // ChunkLoadCallback instances share the filtered list and differ only by their int
        // argument.
        single?.subscribeOn(ComputationScheduler.scheduler())
            ?.observeOn(ComputationScheduler.scheduler())
            ?.subscribe(
                ChunkLoadCallback(filtered, 5),
                ChunkLoadCallback(filtered, 6)
            )
    }

    suspend fun awaitPreload(aid: String?): Boolean {
        if (aid.isNullOrEmpty()) {
            return false
        }
        // When nothing is preloading, this returns true even without cache, and the caller's
        // consume may still come back empty.
        if (!preloading) {
            return true
        }
        // 等待预加载完成
        return pendingJobs[aid]?.let {
            it.await()
            true
        } ?: false
    }
}
