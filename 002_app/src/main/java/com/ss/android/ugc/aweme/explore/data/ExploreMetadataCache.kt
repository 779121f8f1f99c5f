/*
 * Caches the Explore feed list and per-topic feed responses in memory and on disk, using a legacy
 * Keva repo or a newer CacheStore as chosen by UseNewCacheFlag and HasLegacyCache. Feed lists
 * enter through storeAwemeList, which trims them, records timestamp and TTL metadata for
 * prefetches, keeps them in memoryList and writes them on an IO thread, either at once or later
 * through flushPending. loadCachedList and hasValidTimestamp read them back and expire them. Topic
 * responses live in a prefetch map and a regular map, with an access-time index that is persisted
 * and capped at 15 topics. An account change bumps a generation counter so queued disk writes are
 * dropped, and it clears memory state.
 */
package com.ss.android.ugc.aweme.explore.data

import X.AccountChangeTask
import X.AccountResultListener
import X.ActivityProvider2
import X.BackgroundExecutors
import X.CacheClearReason
import X.CacheErrorReporter
import X.CacheExpiryGate
import X.CacheLifetimeConfig
import X.CacheNamespaceFactory
import X.CacheStore
import X.CacheStoreFactory
import X.ClearReasonEvent
import X.ConsumedAwemeStore
import X.EventBus11
import X.ExploreFeatureGate
import X.ExploreFirstPreloadVideoConfigHolder
import X.FeedDataSource
import X.HasLegacyCache
import X.JsonSerializer2
import X.KevaHolder
import X.KevaInitCallback
import X.MainThreadCheck
import X.MaxCachedItemsConfig
import X.NoPrefetchGate
import X.PrefetchGate
import X.PrefetchType
import X.PreloadDataStatus
import X.PreloadTask3
import X.RequestIdHolder
import X.StringChecks
import X.TopicCacheGate
import X.TopicFallbackTask
import X.TopicFetchType
import X.TtlGate
import X.UseNewCacheFlag
import X.WasteDataGate

import android.os.Looper

import com.bytedance.keva.Keva
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.explore.experiment.ExploreCacheTrimExperiment
import com.ss.android.ugc.aweme.explore.experiment.ExploreFirstPreloadVideoConfig
import com.ss.android.ugc.aweme.explore.monitor.cache.ExploreCacheMonitor
import com.ss.android.ugc.aweme.explore.monitor.ff.Explore0VVTrackerMonitor
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.profile.model.User

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Registers itself as an account listener when the object is first used, so account results reach
 * onAccountResult.
 */
object ExploreMetadataCache : AccountResultListener {
    init {
        ServiceManager.get().getService(IAccountService::class.java)
            .addAccountListener(this)
        KevaHolder.wrap(ActivityProvider2.getInstance().source())
            .subscribe(KevaInitCallback)
    }

    /**
     * Legacy store for the feed list and its metadata keys; it is opened on the first keva() call.
     */
    private val kevaLazy = lazy { Keva.getRepo("explore_feed_cache") }
    private val topicKevaLazy = lazy { Keva.getRepo("explore_topic_feed_cache") }
    /**
     * Guards pendingList and pendingSeq together, so a flush always takes a list together with the
     * generation it was stored under.
     */
    private val lock = Any()
    private val listLock = Any()

    /**
     * Read on first use and then kept; writeDisk and the UrlModel adapter both consult it, and
     * later changes to the experiment value are not seen by this object.
     */
    private val snapshotEnabled = lazy(LazyThreadSafetyMode.NONE) {
        ExploreCacheTrimExperiment.isDiskSnapshotEnabled()
    }
    private val trimUrlListEnabled = lazy(LazyThreadSafetyMode.NONE) {
        ExploreCacheTrimExperiment.isTrimUrlListInPlace()
    }

    private fun isUseNewCache(): Boolean = UseNewCacheFlag.isEnabled()

    @JvmStatic
    fun exploreStore(): CacheStore =
        CacheStoreFactory.getStore(CacheNamespaceFactory.getNamespace("explore"), "explore_feed_cache_v2")

    /**
     * Incremented in onAccountResult's main-thread branch; writeDisk compares it with the value a
     * write was queued under and drops stale writes.
     */
    private val generation = AtomicInteger(0)
    /**
     * Maps a topic id to the response from a non-prefetch fetch or from disk; unlike
     * prefetchResponses, it is a plain map.
     */
    private val topicResponses = mutableMapOf<Long, ExploreTopicAwemeListResponse>()
    private val prefetchResponses = ConcurrentHashMap<Long, ExploreTopicAwemeListResponse>()

    /**
     * Set in onAccountResult's main-thread branch and never set back to false by this object;
     * while it is true, several legacy Keva reads and writes are skipped.
     */
    @Volatile
    private var accountChanged = false

    /**
     * Holds a no-prefetch list back from disk until flushPending runs; pendingSeq is the
     * generation it was stored under.
     */
    @Volatile
    private var pendingList: ExploreAwemeList? = null
    private var pendingSeq = 0
    /**
     * The list that loadCachedList returns without touching disk; set by storeAwemeList and by a
     * successful parse.
     */
    private var memoryList: ExploreAwemeList? = null
    /**
     * Lists keyed by id from cachePendingList; clearAll empties it.
     */
    private val pendingAwemeLists = mutableMapOf<Long, ExploreAwemeList>()
    private var latestList: ExploreAwemeList? = null

    @Volatile
    private var cachedTimestamp: Long? = null

    // Hands the cached items whose aweme has not been consumed over to the waste-data cache
    @JvmStatic
    fun clearAllAndReport() {
        if (!WasteDataGate.isEnabled()) {
            return
        }
        // Reads memoryList without clearing it or any disk key.
        val list = memoryList
        if (ExploreWasteDataCache.isEnabled() && list != null) {
            val items = list.items
            if (!items.isNullOrEmpty()) {
                val consumedAids = ConsumedAwemeStore.consumedAids()
                val unconsumed = ArrayList<ExplorePostItem>()
                for (item in items) {
                    val aweme = item.aweme
                    if (aweme != null) {
                        val aid = aweme.aid
                        // Keeps only items with a non-empty aid that is absent from the consumed
                        // set; for example, aids a, b and empty with a consumed keep only b.
                        if (!aid.isNullOrEmpty() && !consumedAids.contains(aid)) {
                            unconsumed.add(item)
                        }
                    }
                }
                if (unconsumed.isNotEmpty()) {
                    // The record time comes from the list's request time, not from now, and the
                    // save runs on an IO thread with the list built here.
                    val recordTime = ExploreWasteDataCache.toRecordTime(list.requestTime)
                    BackgroundExecutors.io().execute {
                        ExploreWasteDataCache.saveWasteItems(recordTime, unconsumed)
                    }
                }
            }
        }
    }

    /**
     * Caps, tags and caches a freshly fetched list; i is a PrefetchType value. Expiry metadata for
     * hasValidTimestamp is written only when PrefetchGate allows i. The list then becomes
     * memoryList and is either parked as pendingList (no-prefetch with NoPrefetchGate on) or
     * written through writeDisk under the current generation.
     */
    @JvmStatic
    fun storeAwemeList(i: Int, awemeList: ExploreAwemeList) {
        val items = awemeList.items
        // Null or empty lists leave every cache untouched, so an earlier cached list survives.
        if (items.isNullOrEmpty()) {
            return
        }
        val maxItems = (MaxCachedItemsConfig.maxCount.value as Number).toInt()
        // Caps the list only when maxItems is positive and smaller than the size: a max of 20 with
        // 30 items keeps items 0 to 19, while a max of 0 or 40 keeps all 30. The copy detaches the
        // result from the sublist view.
        if (maxItems in 1 until items.size) {
            awemeList.items = ArrayList(items.subList(0, maxItems))
        }
        if (PrefetchGate.isEnabled(i)) {
            // A server prefetch is only kept when the server marked it as preloaded
            if (i == PrefetchType.SERVER_PREFETCH.value) {
                val preloadInfo = awemeList.preloadInfo
                // Such a list returns before memoryList is set, so it is not cached anywhere.
                if (preloadInfo == null || preloadInfo.preloadStatus != true) {
                    return
                }
            }
            if (i == PrefetchType.SERVER_PREFETCH.value) {
                // Only the request id of the first server prefetch is kept.
                if (RequestIdHolder.firstRequestId == null) {
                    RequestIdHolder.firstRequestId = awemeList.requestId
                }
            }
            // Written to the new store whichever store is active.
            this.exploreStore().putInt("key_cache_explore_preload_once", 1)
            if ((ExploreFirstPreloadVideoConfigHolder.config.value as ExploreFirstPreloadVideoConfig).isPrefetchDataEnable) {
                val awemeList2 = items
                if (awemeList2 != null) {
                    val arrayList = ArrayList<Aweme>()
                    for (explorePostItem in awemeList2) {
                        val aweme = explorePostItem.aweme
                        if (aweme != null) {
                            arrayList.add(aweme)
                        }
                    }
                    if (!arrayList.isEmpty()) {
                        val config = ExploreFirstPreloadVideoConfigHolder.config.value as ExploreFirstPreloadVideoConfig
                        // Negative counts are clamped to 0; a video count of 0 skips the preload
                        // task, while an audio size of 0 is still passed on.
                        val limit = config.preloadVideoCount.let {
                            if (it < 0) 0 else it
                        }
                        val sizeKb = config.preloadAudioSizeKBs.let {
                            if (it < 0) 0 else it
                        }
                        if (arrayList.isNotEmpty() && limit > 0) {
                            BackgroundExecutors.io().submit(PreloadTask3(limit, sizeKb, true, arrayList))
                        }
                    }
                }
            }
            // A missing TTL, or one of 0 or less, leaves the previously stored TTL in place.
            awemeList.preloadInfo?.preloadTtl?.let { l ->
                if (l > 0) {
                    if (isUseNewCache()) {
                        this.exploreStore().putLong("key_cache_explore_ttl", l)
                        // Resets the last clear reason to -1 whenever fresh metadata is recorded,
                        // overwriting the reason that reportClear wrote.
                        this.exploreStore().putInt("key_last_clear_reason", -1)
                    } else if (!accountChanged) {
                        keva().storeLong("key_cache_explore_ttl", l)
                    }
                }
            }
            // The timestamp is now in milliseconds; hasValidTimestamp later subtracts it from the
            // current time.
            if (isUseNewCache()) {
                this.exploreStore().putLong("key_cache_explore_timestamp", System.currentTimeMillis())
                this.exploreStore().putInt("key_last_clear_reason", -1)
            } else if (!accountChanged) {
                keva().storeLong("key_cache_explore_timestamp", System.currentTimeMillis())
            }
        }
        memoryList = awemeList
        // No-prefetch lists stay in memory until flushPending writes them. Any other type first
        // clears a parked list, so a later flush cannot overwrite this newer write with older
        // data.
        if (NoPrefetchGate.isEnabled() && i == PrefetchType.NO_PREFETCH.value) {
            synchronized(lock) {
                pendingList = awemeList
                pendingSeq = generation.get()
            }
        } else {
            synchronized(lock) {
                pendingList = null
            }
            writeDisk(generation.get(), awemeList)
        }
    }

    @JvmStatic
    fun getPrefetchResponse(j: Long?): ExploreTopicAwemeListResponse? {
        if (j != null) {
            return prefetchResponses[j]
        }
        return null
    }

    /**
     * True only for a prefetched response that has items; topicResponses is not consulted.
     */
    @JvmStatic
    fun hasTopicItems(j: Long?): Boolean {
        if (j != null) {
            val response = prefetchResponses[j]
            if (response != null) {
                val items = response.items
                if (!(items == null || items.isEmpty())) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Ignores ids of 0 or less, null responses and empty responses. Prefetches go only to the
     * concurrent prefetch map and never to disk. Other types replace topicResponses[j]; with
     * TopicCacheGate on, they also refresh the access time, trim to 15 topics and queue
     * TopicFallbackTask on an IO thread.
     */
    @JvmStatic
    fun putTopicResponse(j: Long, response: ExploreTopicAwemeListResponse?, type: TopicFetchType) {
        if (j <= 0) {
            return
        }
        if (response == null) {
            return
        }
        val items = response.items
        if (items == null || items.isEmpty()) {
            return
        }
        if (type == TopicFetchType.PREFETCH) {
            prefetchResponses[j] = response
            return
        }
        topicResponses[j] = response
        if (!TopicCacheGate.isEnabled()) {
            return
        }
        // Marking before trimming gives j the newest access time, so the trim does not evict the
        // topic just stored.
        markTopicAccess(j)
        trimTopicCache()
        BackgroundExecutors.io().execute(TopicFallbackTask(j))
    }

    /**
     * Promotes a prefetched response into the regular cache as FALLBACK, so it then follows
     * putTopicResponse's memory, index and disk path; an empty prefetch is just removed.
     */
    @JvmStatic
    fun evictPrefetch(j: Long?) {
        if (j != null) {
            val response = prefetchResponses.remove(j) ?: return
            val items = response.items
            if (items == null || items.isEmpty()) {
                return
            }
            putTopicResponse(j, response, TopicFetchType.FALLBACK)
        }
    }

    /**
     * Synchronized on the object monitor, which loadCachedList and loadTopicIndex also use.
     */
    @Synchronized
    fun hasLatest(): Boolean = memoryList != null

    /**
     * With HasLegacyCache on, only the active store's availability flag counts. Otherwise the new
     * store is checked first, and the Keva flag is a fallback unless an account change has
     * happened. writeDisk sets these flags; loadCachedList and onAccountResult clear them.
     */
    @JvmStatic
    fun hasCachedList(): Boolean {
        if (HasLegacyCache.isEnabled()) {
            if (isUseNewCache()) {
                if (this.exploreStore().getBoolean("key_cache_explore_available", false)) {
                    return true
                }
            } else if (!accountChanged && keva().getBoolean("key_cache_explore_available", false)) {
                return true
            }
        } else {
            if (this.exploreStore().getBoolean("key_cache_explore_available", false)) {
                return true
            }
            if (!accountChanged && keva().getBoolean("key_cache_explore_available", false)) {
                return true
            }
        }
        return false
    }

    /**
     * Returns false whenever the feature gate is off, even if latestList holds items.
     */
    @JvmStatic
    fun hasLatestList(): Boolean {
        if (!ExploreFeatureGate.isEnabled()) {
            return false
        }
        val items = latestList?.items
        if (items == null || items.isEmpty()) {
            return false
        }
        return true
    }

    /**
     * Lists without items are not stored, so an id never maps to an empty list here.
     */
    @JvmStatic
    fun cachePendingList(j: Long, awemeList: ExploreAwemeList) {
        if (!ExploreFeatureGate.isEnabled()) {
            return
        }
        val items = awemeList.items
        if (items == null || items.isEmpty()) {
            return
        }
        synchronized(pendingAwemeLists) {
            pendingAwemeLists[j] = awemeList
        }
    }

    /**
     * Clears the stored timestamp and TTL, and posts a ClearReasonEvent only when a timestamp
     * existed. i is a CacheClearReason value and str is extra detail; when j is positive, the
     * event also carries the old timestamp as text. The new-store keys are zeroed and the reason
     * recorded only when that store held a timestamp and i is not ACCOUNT_OPERATION.
     */
    fun reportClear(i: Int, str: String = "", j: Long = 0) {
        var l: Long? = null
        var str2 = ""
        val keva = keva()
        var l2: Long? = null
        if (isUseNewCache()) {
            l2 = this.exploreStore().getLong("key_cache_explore_timestamp", 0)
            if (l2 <= 0) {
                l2 = null
            }
        }
        val keva2 = keva.getLong("key_cache_explore_timestamp", 0)
        if (keva2 > 0) {
            l = keva2
        }
        if (j > 0) {
            // The new-store timestamp wins: 1000 in the store and 500 in Keva give the text 1000.
            // With neither set, the text is null.
            val j2 = l2 ?: l
            str2 = j2.toString()
        }
        // The Keva timestamp and TTL are zeroed on every call, before either branch runs.
        keva().storeLong("key_cache_explore_timestamp", 0)
        keva().storeLong("key_cache_explore_ttl", 0)
        if (l2 != null) {
            if (i != CacheClearReason.ACCOUNT_OPERATION.value) {
                this.exploreStore().putLong("key_cache_explore_timestamp", 0)
                this.exploreStore().putLong("key_cache_explore_ttl", 0)
                this.exploreStore().putInt("key_last_clear_reason", i)
                EventBus11.post(ClearReasonEvent(i, str, str2))
            }
        } else {
            // With no timestamp in either store, no event is posted.
            if (l == null) {
                return
            }
            EventBus11.post(ClearReasonEvent(i, str, str2))
        }
    }

    /**
     * Resets in-memory state only; disk lists, stored topic entries and the persisted index stay.
     * Resetting loaded makes the next loadTopicIndex read the index from disk again.
     */
    @JvmStatic
    fun clearAll() {
        memoryList = null
        topicResponses.clear()
        prefetchResponses.clear()
        synchronized(topicAccessIndex) {
            topicAccessIndex.clear()
        }
        loaded = false
        cachedTimestamp = null
        latestList = null
        synchronized(pendingAwemeLists) {
            pendingAwemeLists.clear()
        }
    }

    /**
     * Returns memoryList when it is set; otherwise it parses the stored JSON into memoryList.
     * Items without an aweme or aid are dropped, and a result left empty clears the availability
     * flags. Each return path records its outcome in ExploreCacheMonitor and ends it. Any
     * throwable clears both flags and reports SAVE_FAILURE.
     */
    @Synchronized
    fun loadCachedList(): ExploreAwemeList? {
        try {
            val list = memoryList
            if (list == null) {
                val string: String? = if (HasLegacyCache.isEnabled()) {
                    if (isUseNewCache()) {
                        this.exploreStore().getString("key_cache_explore_list", "")
                    } else if (accountChanged) {
                        null
                    } else {
                        keva().getString("key_cache_explore_list", "")
                    }
                } else {
                    // The new store wins when it holds data, the Keva copy is the fallback
                    val newString = if (isUseNewCache()) {
                        this.exploreStore().getString("key_cache_explore_list", "")
                    } else null
                    if (newString != null && StringChecks.isNotEmpty(newString)) {
                        newString
                    } else {
                        keva().getString("key_cache_explore_list", "")
                    }
                }
                if (string != null && string.length != 0) {
                    val parsed: ExploreAwemeList? =
                        JsonSerializer2.get().fromJson(string, ExploreAwemeList::class.java)
                    memoryList = parsed
                    if (parsed != null) {
                        val items = parsed.items
                        if (items != null) {
                            for (item in items) {
                                val aweme = item.aweme
                                // Logs once at the first bad item, but removeAll below still drops
                                // every one of them: ok, null aweme and null aid leave only ok,
                                // with one log.
                                if (aweme == null || aweme.aid == null) {
                                    CacheErrorReporter.log(6, "illeage Aweme need del", "explore_feed_cache")
                                    break
                                }
                            }
                            items.removeAll { it.aweme?.aid == null }
                        }
                    }
                    val items2 = memoryList?.items
                    if (items2 == null || items2.isEmpty()) {
                        keva().storeBoolean("key_cache_explore_available", false)
                        if (isUseNewCache()) {
                            this.exploreStore().putBoolean("key_cache_explore_available", false)
                        }
                    }
                    memoryList?.source = FeedDataSource.CACHE.value
                    val monitor = ExploreCacheMonitor.INSTANCE
                    // A disk load counts as successful whenever a non-empty string was read, even
                    // if cleanup emptied the list.
                    monitor.recordLoadDiskCacheStatus(true)
                    monitor.end()
                    return memoryList
                }
                // After an account change, the availability flags are left untouched on this path.
                if (accountChanged) {
                    val monitor = ExploreCacheMonitor.INSTANCE
                    monitor.recordLoadDiskCacheStatus(false)
                    monitor.end()
                    return null
                }
                if (isUseNewCache()) {
                    this.exploreStore().putBoolean("key_cache_explore_available", false)
                }
                keva().storeBoolean("key_cache_explore_available", false)
                val monitor = ExploreCacheMonitor.INSTANCE
                monitor.recordLoadDiskCacheStatus(false)
                monitor.end()
                return null
            }
            // On an in-memory hit, the monitor gets true only when the list has items.
            val items = list.items
            val empty = items == null || items.isEmpty()
            val monitor = ExploreCacheMonitor.INSTANCE
            monitor.recordLoadDiskCacheStatus(!empty)
            monitor.end()
            return list
        } catch (th: Throwable) {
            this.exploreStore().putBoolean("key_cache_explore_available", false)
            keva().storeBoolean("key_cache_explore_available", false)
            reportClear(CacheClearReason.SAVE_FAILURE.value)
            val monitor = ExploreCacheMonitor.INSTANCE
            monitor.recordLoadDiskCacheStatus(false)
            monitor.end()
            return null
        }
    }

    /**
     * Prefetched responses take priority; otherwise disk may fill topicResponses first. A null id
     * gives null.
     */
    fun getTopicResponse(j: Long?): ExploreTopicAwemeListResponse? {
        if (j != null) {
            val response = prefetchResponses[j]
            if (response != null) {
                return response
            }
            loadTopicFromDisk(j)
            return topicResponses[j]
        }
        return null
    }

    /**
     * Decides whether the stored feed list may still be used; z asks for the reason to be reported
     * to Explore0VVTrackerMonitor. Returns false when neither expiry gate is on. Fixed-lifetime
     * expiry takes precedence over TTL when both gates are on. Expiry calls clearAllAndReport and
     * reportClear with TIME_EXPIRED. A fresh timestamp still needs hasCachedList.
     */
    fun hasValidTimestamp(z: Boolean): Boolean {
        val curIsCache = CacheExpiryGate.isEnabled() || TtlGate.isEnabled()
        if (curIsCache) {
            var l: Long = 0
            if (HasLegacyCache.isEnabled()) {
                l = if (isUseNewCache()) {
                    this.exploreStore().getLong("key_cache_explore_timestamp", 0)
                } else {
                    if (accountChanged) {
                        return checkNoTimestamp(z)
                    }
                    keva().getLong("key_cache_explore_timestamp", 0)
                }
            } else {
                // The new store's timestamp is used only when positive; otherwise Keva is read,
                // unless an account change makes the method report NO_TIMESTAMP.
                val l2 = if (isUseNewCache()) {
                    this.exploreStore().getLong("key_cache_explore_timestamp", 0)
                } else 0L
                l = if (isUseNewCache() && l2 > 0) {
                    l2
                } else {
                    if (accountChanged) {
                        return checkNoTimestamp(z)
                    }
                    keva().getLong("key_cache_explore_timestamp", 0)
                }
            }
            if (l > 0) {
                if (CacheExpiryGate.isEnabled()) {
                    // The list expires once its age reaches the lifetime. A lifetime of 3600 s is
                    // 3,600,000 ms, so a timestamp 3,700,000 ms old fails and one 3,599,999 ms old
                    // passes.
                    if (System.currentTimeMillis() - l >= TimeUnit.SECONDS.toMillis((CacheLifetimeConfig.lifetimeSeconds.value as Number).toLong())) {
                        ExploreMetadataCache.clearAllAndReport()
                        reportClear(
                            CacheClearReason.TIME_EXPIRED.value,
                            j = System.currentTimeMillis()
                        )
                        if (z) {
                            Explore0VVTrackerMonitor.INSTANCE.preloadDataStatus(PreloadDataStatus.EXPIRED_DATA)
                        }
                        return false
                    }
                } else if (TtlGate.isEnabled()) {
                    val ttl = if (HasLegacyCache.isEnabled()) {
                        if (isUseNewCache()) {
                            this.exploreStore().getLong("key_cache_explore_ttl", 0)
                        } else {
                            if (accountChanged) 0L else keva().getLong("key_cache_explore_ttl", 0)
                        }
                    } else {
                        val l3 = if (isUseNewCache()) {
                            this.exploreStore().getLong("key_cache_explore_ttl", 0)
                        } else 0L
                        if (isUseNewCache() && l3 > 0) l3
                        else if (accountChanged) 0L
                        else {
                            keva().getLong("key_cache_explore_ttl", 0)
                        }
                    }
                    // Valid only with a positive TTL in seconds and an age no greater than it: a
                    // TTL of 600 passes an age of 500,000 ms and fails one of 600,001 ms. A TTL of
                    // 0 always fails.
                    if (!(ttl > 0 && System.currentTimeMillis() - l <= TimeUnit.SECONDS.toMillis(ttl))) {
                        ExploreMetadataCache.clearAllAndReport()
                        reportClear(
                            CacheClearReason.TIME_EXPIRED.value,
                            j = System.currentTimeMillis()
                        )
                        if (z) {
                            Explore0VVTrackerMonitor.INSTANCE.preloadDataStatus(PreloadDataStatus.EXPIRED_DATA)
                        }
                        return false
                    }
                }
                // Even a fresh timestamp fails when no availability flag says a list is on disk.
                if (!hasCachedList()) {
                    if (z) {
                        Explore0VVTrackerMonitor.INSTANCE.preloadDataStatus(PreloadDataStatus.NO_DATA)
                    }
                    return false
                }
                return true
            }
            return checkNoTimestamp(z)
        }
        return false
    }

    /**
     * Gives the false result for a missing timestamp, reporting NO_TIMESTAMP when z is true.
     */
    private fun checkNoTimestamp(
        z: Boolean
    ): Boolean {
        if (z) {
            Explore0VVTrackerMonitor.INSTANCE.preloadDataStatus(PreloadDataStatus.NO_TIMESTAMP)
        }
        return false
    }

    /**
     * Writes the parked no-prefetch list, if any, with the generation it was stored under, so
     * writeDisk drops a list parked before an account change. Taking and clearing it under lock
     * means two flushes write it at most once.
     */
    @JvmStatic
    fun flushPending() {
        val list: ExploreAwemeList
        val i: Int
        synchronized(lock) {
            list = pendingList ?: return
            i = pendingSeq
            pendingList = null
        }
        writeDisk(i, list)
    }

    /**
     * The snapshot conversion runs on the caller's thread, while serialization and the store
     * writes run on an IO thread. The list and the availability flag go to the one store that
     * isUseNewCache picks when the task runs.
     */
    @JvmStatic
    fun writeDisk(i: Int, awemeList: ExploreAwemeList) {
        val awemeList2 = if (snapshotEnabled.value) awemeList.toDiskSnapshot() else awemeList
        BackgroundExecutors.io().execute {
            // A write queued before an account change is dropped
            if (i != generation.get()) {
                return@execute
            }
            val json = JsonSerializer2.get().toJson(awemeList2)
            if (isUseNewCache()) {
                exploreStore().putString("key_cache_explore_list", json)
                exploreStore().putBoolean("key_cache_explore_available", true)
            } else {
                keva().storeString("key_cache_explore_list", json)
                keva().storeBoolean("key_cache_explore_available", true)
            }
        }
    }

    /**
     * Flag for the double-checked load in loadTopicIndex; volatile so the fast path sees a
     * completed load.
     */
    @Volatile
    private var loaded = false

    /**
     * Loads the persisted access index at most once, until clearAll resets the flag, under the
     * object monitor. Because loaded is set in finally, a failed load is not retried either.
     */
    fun loadTopicIndex() {
        if (loaded) {
            return
        }
        synchronized(this) {
            if (loaded) {
                return
            }
            try {
                val string = topicStore().getString("key_topic_feed_access_index", "") ?: ""
                if (string.length > 0) {
                    // The TypeToken keeps the Long key and value types for Gson.
                    val type = object : TypeToken<MutableMap<Long, Long>>() {}.type
                    // An index that cannot be parsed is ignored without a report
                    val any2: MutableMap<Long, Long>? = try {
                        JsonSerializer2.get().fromJson(string, type)
                    } catch (th: Throwable) {
                        null
                    }
                    // A parsed index replaces the in-memory map wholesale, dropping any entries
                    // marked before the load.
                    if (any2 != null) {
                        topicAccessIndex = any2
                    }
                }
            } catch (th: Throwable) {
                CacheErrorReporter.report("explore_topic_feed_cache") { "load topic access index failed: $th" }
            } finally {
                loaded = true
            }
        }
    }

    /**
     * Maps a topic id to its last access time in ms; it drives trimming and gates
     * loadTopicFromDisk, and every access locks on the current map object.
     */
    private var topicAccessIndex: MutableMap<Long, Long> = mutableMapOf()

    /**
     * Ids of 0 or less are ignored, as are all ids while TopicCacheGate is closed; the index is
     * not persisted here.
     */
    @JvmStatic
    fun markTopicAccess(j: Long) {
        if (j <= 0) {
            return
        }
        if (!TopicCacheGate.isEnabled()) {
            return
        }
        synchronized(topicAccessIndex) {
            topicAccessIndex[j] = System.currentTimeMillis()
        }
    }

    /**
     * Removes a topic from both maps, the index and disk. The index is not persisted here, so the
     * trims persist once after a batch; a failed disk remove is only reported.
     */
    @JvmStatic
    fun evictTopic(j: Long) {
        topicResponses.remove(j)
        prefetchResponses.remove(j)
        synchronized(topicAccessIndex) {
            topicAccessIndex.remove(j)
        }
        try {
            topicStore().remove(topicKey(j))
        } catch (th: Throwable) {
            CacheErrorReporter.report("explore_topic_feed_cache") { "remove topic $j failed: $th" }
        }
    }

    /**
     * Evicts every indexed topic whose id is not in collection: index 1, 2, 3 with collection 2
     * evicts 1 and 3, then persists once. An empty collection does nothing rather than evict
     * everything.
     */
    fun trimTopicIds(collection: Collection<Long>) {
        if (!TopicCacheGate.isEnabled()) {
            return
        }
        if (collection.isEmpty()) {
            return
        }
        loadTopicIndex()
        val collectionSet = collection.toSet()
        val keys: ArrayList<Long>
        synchronized(topicAccessIndex) {
            keys = ArrayList(topicAccessIndex.keys.filter {
                !collectionSet.contains(it)
            })
        }
        if (keys.isEmpty()) {
            return
        }
        for (key in keys) {
            evictTopic(key)
        }
        persistTopicIndex()
    }

    // Keeps only the 15 most recently accessed topics
    @JvmStatic
    fun trimTopicCache() {
        // Works on a copy, so evictTopic can remove entries from the index while the loop runs.
        val map: Map<Long, Long>
        synchronized(topicAccessIndex) {
            map = HashMap(topicAccessIndex)
        }
        if (map.size <= 15) {
            return
        }
        // With 18 entries there are 3 evictions: the three with the smallest access times.
        val size = map.size - 15
        val set = map.entries
        for (entry in set.sortedWith(compareBy { it.value }).take(size)) {
            evictTopic(entry.key)
        }
        persistTopicIndex()
    }

    /**
     * Copies the index under the lock and serializes it outside the lock; failures are reported,
     * not thrown.
     */
    @JvmStatic
    fun persistTopicIndex() {
        try {
            val map: Map<Long, Long>
            synchronized(topicAccessIndex) {
                map = HashMap(topicAccessIndex)
            }
            topicStore().putString(
                "key_topic_feed_access_index",
                JsonSerializer2.get().toJson(map)
            )
        } catch (th: Throwable) {
            CacheErrorReporter.report("explore_topic_feed_cache") { "save topic access index failed: $th" }
        }
    }

    @JvmStatic
    fun topicStore(): CacheStore {
        return CacheStoreFactory.getStore(CacheNamespaceFactory.getNamespace("explore"), "explore_topic_feed_cache")
    }

    /**
     * Id 42 gives key_topic_feed_data_42.
     */
    @JvmStatic
    fun topicKey(j: Long): String {
        return StringBuilder().append("key_topic_feed_data_").append(j).toString()
    }

    /**
     * Fills topicResponses[j] from disk only for a positive id, an open gate, no entry in memory
     * and an entry in the index. A missing, unparsable or empty stored response removes both the
     * index entry and the disk key, so later calls stop at the index check; that index change is
     * not persisted here.
     */
    fun loadTopicFromDisk(j: Long) {
        if (j <= 0) {
            return
        }
        if (!TopicCacheGate.isEnabled()) {
            return
        }
        if (topicResponses.containsKey(j)) {
            return
        }
        loadTopicIndex()
        val containsKey: Boolean
        synchronized(topicAccessIndex) {
            containsKey = topicAccessIndex.containsKey(j)
        }
        if (!containsKey) {
            return
        }
        val response: ExploreTopicAwemeListResponse? = try {
            val string =
                topicStore().getString(topicKey(j), "") ?: ""
            if (string.isEmpty()) {
                null
            } else {
                JsonSerializer2.get().fromJson(
                    string,
                    ExploreTopicAwemeListResponse::class.java
                )
            }
        } catch (th: Throwable) {
            CacheErrorReporter.report("explore_topic_feed_cache") { "load topic $j failed: $th" }
            null
        }
        if (response != null) {
            val items = response.items
            if (items != null && !items.isEmpty()) {
                topicResponses[j] = response
                return
            }
        }
        synchronized(topicAccessIndex) {
            topicAccessIndex.remove(j)
        }
        try {
            topicStore().remove(topicKey(j))
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Acts only when z is true. On the main thread with MainThreadCheck on, it bumps the
     * generation, sets accountChanged, drops the parked list, clears memory and leaves the rest to
     * AccountChangeTask on an IO thread. Otherwise, on the calling thread, it clears the Keva list
     * and flag, reports ACCOUNT_OPERATION with i as detail and clears memory.
     */
    override fun onAccountResult(
        i: Int,
        z: Boolean,
        z2: Int,
        user: User?
    ) {
        if (!z) {
            return
        }
        // On the main thread the disk work is moved to a background task
        if ((MainThreadCheck.isEnabled() && Looper.myLooper() == Looper.getMainLooper())) {
            // Incrementing first invalidates writes already queued, since each write checks its
            // generation when it runs.
            val seq = this.generation.incrementAndGet()
            this.accountChanged = true
            synchronized(lock) {
                this.pendingList = null
            }
            ExploreMetadataCache.clearAll()
            BackgroundExecutors.io().execute(
                AccountChangeTask(
                    i,
                    seq
                )
            )
            return
        }
        keva().storeString("key_cache_explore_list", null)
        keva().storeBoolean("key_cache_explore_available", false)
        reportClear(CacheClearReason.ACCOUNT_OPERATION.value, i.toString())
        ExploreMetadataCache.clearAll()
    }

    /**
     * Opens the legacy repo on the first call.
     */
    @JvmStatic
    fun keva(): Keva = kevaLazy.value

    /**
     * Gson factory for UrlModel and its subtypes; returning null for other types lets Gson use the
     * next factory. getDelegateAdapter skips this factory, so writes through the delegate do not
     * re-enter this adapter. Errors in write and read are reported and swallowed, and a failed
     * read yields null.
     */
    object UrlModelUrlListTrimTypeAdapterFactory : TypeAdapterFactory {
        override fun <T : Any?> create(
            gson: Gson,
            typeToken: TypeToken<T>
        ): TypeAdapter<T>? {
            if (!UrlModel::class.java.isAssignableFrom(typeToken.rawType)) {
                return null
            }
            val delegate: TypeAdapter<T> =
                gson.getDelegateAdapter(this, typeToken)
            val rawAdapter =
                gson.getAdapter(JsonElement::class.java)
            val wrapped = object : TypeAdapter<T>() {
                override fun write(jsonWriter: JsonWriter, t: T) {
                    if (t == null) {
                        try {
                            jsonWriter.nullValue()
                            return
                        } catch (th: Exception) {
                            CacheErrorReporter.report("explore_feed_cache") { "write null url model failed: $th" }
                            return
                        }
                    }
                    // With snapshots off, models are written unchanged.
                    if (!snapshotEnabled.value) {
                        try {
                            delegate.write(jsonWriter, t)
                            return
                        } catch (th: Exception) {
                            CacheErrorReporter.report("explore_feed_cache") { "write url model failed: $th" }
                            return
                        }
                    }
                    // Only the first url of a UrlModel is written to the cache
                    if (t is UrlModel) {
                        val urlList = t.urlList
                        if (urlList != null && urlList.size > 1) {
                            // This branch sets the one-element list on the model itself, so the
                            // object in memory also loses its other urls.
                            if (trimUrlListEnabled.value) {
                                t.setUrlList(mutableListOf(urlList[0]))
                                try {
                                    delegate.write(jsonWriter, t)
                                    return
                                } catch (th: Exception) {
                                    CacheErrorReporter.report("explore_feed_cache") { "write trimmed url model failed: $th" }
                                    return
                                }
                            }
                            // Here the model is left alone, and only the url_list array of its
                            // JSON tree is cut to its first element: a, b, c becomes a.
                            val tree: JsonElement = delegate.toJsonTree(t)
                            if (tree is JsonObject) {
                                val urls = tree.getAsJsonArray("url_list")
                                if (urls != null && urls.size() > 1) {
                                    val jsonArray = JsonArray()
                                    jsonArray.add(urls.get(0))
                                    tree.add("url_list", jsonArray)
                                }
                            }
                            try {
                                rawAdapter.write(
                                    jsonWriter,
                                    tree
                                )
                                return
                            } catch (th: Exception) {
                                CacheErrorReporter.report("explore_feed_cache") { "write url model tree failed: $th" }
                                return
                            }
                        }
                    }
                    // Snapshot writes of models with at most one url go through unchanged.
                    try {
                        delegate.write(jsonWriter, t)
                    } catch (th: Exception) {
                        CacheErrorReporter.report("explore_feed_cache") { "write url model failed: $th" }
                    }
                }

                override fun read(jsonReader: JsonReader): T? = try {
                    delegate.read(jsonReader)
                } catch (th: Exception) {
                    CacheErrorReporter.report("explore_feed_cache") { "read url model failed: $th" }
                    null
                }
            }
            return wrapped
        }
    }
}
