/*
 * Keeps per-user feed responses in an LRU cache and a list of published items. updateCache checks
 * a response and stores it under the uid with its source, time and scene, while clearCache drops
 * that entry. Published items are filtered by age in getPublishCache and removed by id in
 * removePublishItem.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedResponse
import java.util.concurrent.CopyOnWriteArrayList

class FriendsV3FeedCache {

    /**
     * Backing field for the cache getter when the mode is not negative; it stays null until the
     * first access.
     */
    private var lruCache: LruCache2<String, CachedFeedResponse>? = null

    private val lazyMode = FeatureFlags52.mode

    private val lazyLruCache by lazy {
        LruCache2<String, CachedFeedResponse>((CacheSizeConfig.cacheSize.value as Int))
    }

    val publishCache = CopyOnWriteArrayList<Aweme>()

    /**
     * With a negative mode the lazy instance is returned; otherwise the first call builds a cache
     * sized by CacheSizeConfig, and later calls reuse it.
     */
    val cache: LruCache2<String, CachedFeedResponse>
        get() {
            return if (lazyMode < 0) lazyLruCache
            else lruCache ?: LruCache2<String, CachedFeedResponse>(((CacheSizeConfig.cacheSize.value as Int))).apply {
                lruCache = this
            }
        }

    fun getPublishCache(): List<Aweme> {
        // Debug message is only built, nothing is logged
        "getPublishCache start, publishCache=[${publishCache.joinToString { it.aid }}]"
        val result = mutableListOf<Aweme>()
        publishCache.forEach {
            val createTime = it.createTime
            // Ages are in seconds: an item created 1000 s ago with a 900 s limit is left out, but
            // it stays in publishCache.
            if (System.currentTimeMillis() / 1000 - createTime < ((PublishExpirationConfig.expireSeconds.value) as Int)) {
                result.add(it)
            }
        }
        "getPublishCache start, validPublishCache=[${publishCache.joinToString { it.aid }}]"
        return result
    }

    fun clearCache(uid: String?) {
        if (uid.isNullOrEmpty()) {
            FriendsLogger.i("cache", "clearCache, invalid uid")
            return
        }
        FriendsLogger.i("cache", "clearCache")
        cache.remove(uid)
    }

    fun removePublishItem(id: String) {
        // Only the first item with a matching aid is removed.
        publishCache.firstOrNull { item -> item.aid == id }?.let { v ->
            publishCache.remove(v)
            "remove publish item, id = $id"
        }
    }

    fun updateCache(uid: String?, response: FriendsV3FeedResponse, feedSource: FeedDataSource, scene: Int) {
        if (uid.isNullOrEmpty()) {
            FriendsLogger.i("cache", "updateCache, invalid uid")
            return
        }
        // A nonzero status or a null feed list leaves any earlier entry for the uid untouched.
        if (response.status_code != 0 || response.friendsV3Feeds == null) {
            FriendsLogger.i("cache", "updateCache, illegal response")
            return
        }
        FriendsLogger.i("cache", "updateCache, updateCache")
        if (feedSource == FeedDataSource.DB && ExperimentFlag6.isEnabled()) {
            (AssemblyRegistry.instances().get(FeedCacheTracker::class) as? FeedCacheTracker)?.record(1)
        }
        // Replaces any earlier entry for this uid and stamps it with the current time in
        // milliseconds.
        cache.put(uid, CachedFeedResponse(response, feedSource, System.currentTimeMillis(), scene))
    }
}
