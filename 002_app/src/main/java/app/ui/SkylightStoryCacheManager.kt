/*
 * Implements StoryCacheManagerApi over two stores: an inbox data center (dataCenter), whose
 * numeric status decides whether disk cache is loaded, handed out or dropped, and a friends holder
 * (from getCacheHolder) that keeps an init job, pending tasks and power items. On the inbox side,
 * startInboxCacheInit or getInboxCacheFromMemory starts an asynchronous disk load,
 * getInboxCacheFromMemory later hands the data over, and cacheFeedResponse and saveInboxCacheData
 * write fresh data. On the friends side, startCacheInit loads once, getPowerItems reads and
 * releases the result, and replaceCacheItems and abortCacheInit cancel pending work. Cached data
 * is checked against the current uid or cache owner before it is returned.
 */
package app.ui

import com.ss.android.ugc.aweme.base.util.InboxCacheItem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.item.StoryCacheData
import com.ss.android.ugc.aweme.item.StoryCacheExtra
import com.ss.android.ugc.aweme.story.inbox.StoryGetFeedByPageResponse
import com.ss.android.ugc.aweme.story.inbox.StoryInboxItem
import kotlinx.coroutines.launch

class SkylightStoryCacheManager : StoryCacheManagerApi {

    /**
     * Used only when holderFlag is zero or more; getCacheHolder creates it on first use.
     */
    @JvmField
    var cacheHolder: FriendsSkylightStoryDataCenter? = null
    /**
     * Read once at construction; a negative value switches getCacheHolder to the lazy path for the
     * life of this instance.
     */
    @JvmField
    val holderFlag = DataCenterSettings.holderInitMode
    @JvmField
    val lazyCacheHolder = if (holderFlag < 0) lazy { FriendsSkylightStoryDataCenter() } else null
    @JvmField
    val dataCenter = InboxSkylightStoryDataCenter()

    /**
     * Each path returns the same instance on every call, so holder state such as pendingTask and
     * hasInit persists across the methods below.
     */
    fun getCacheHolder(): FriendsSkylightStoryDataCenter {
        return if (holderFlag < 0) {
            lazyCacheHolder!!.value
        } else {
            cacheHolder ?: FriendsSkylightStoryDataCenter().also { cacheHolder = it }
        }
    }

    /**
     * Returns a copy of the aweme list in cache slot 0, or an empty list when that cache, or its
     * list, is missing or empty.
     */
    override fun getCachedAwemes(): List<Aweme> {
        val cache = FeedCacheRepository.getCache(0)
        if (cache != null) {
            val awemes = cache.awemeList
            if (awemes != null && awemes.isNotEmpty()) {
                return awemes.toList()
            }
        }
        return emptyList()
    }

    /**
     * Take-and-reset: the task and count are read before being cleared, so a second call returns
     * (null, 0).
     */
    override fun takePendingCacheTask(): Pair<PendingCacheTask<InboxListItem<*>>?, Int> {
        val holder = getCacheHolder()
        val pendingTask = holder.pendingTask
        val pendingCount = holder.pendingCount
        holder.pendingTask = null
        holder.pendingCount = 0
        return Pair(pendingTask, pendingCount)
    }

    override fun hasPendingCache(): Boolean {
        val dc = dataCenter
        return dc.isLoading() || dc.status.isPending()
    }

    /**
     * A status of 0 or 1 means no usable data yet. Without diskCallback the status moves to 101
     * and null is returned. With it, status 0 starts the load here, while status 1 (a load already
     * started) only registers the callback. Either way the caller gets an empty placeholder
     * stamped with the time, uid and type 1.
     */
    override fun getInboxCacheFromMemory(diskCallback: Boolean, callback: CacheCallback?): StoryCacheData? {
        val dc = dataCenter
        if (dc.status.value <= 1) {
            if (!diskCallback) {
                dc.status.moveTo(101)
            } else {
                val isZero = dc.status.value == 0
                dc.status.moveTo(10)
                if (isZero) {
                    dc.cacheOwner = InboxSkylightStoryDataCenter.currentUid()
                    // The callback is stored up front only for paged reads; PagedCacheLoadCallback
                    // is told which mode applies.
                    val shouldUsePaged = LayeredDiskCacheSpeedupExperiment.getConfig().pagedReadPageCount > 0
                    if (shouldUsePaged) {
                        dc.cacheCallback = callback
                    }
                    val onLoaded = PagedCacheLoadCallback(dc, callback, shouldUsePaged)
                    dc.scope.launch { dc.loadDiskCache(onLoaded) }
                } else {
                    dc.cacheCallback = callback
                }
                return StoryCacheData.PowerItemCache(
                    java.util.ArrayList(),
                    true,
                    StoryCacheExtra(System.currentTimeMillis(), InboxSkylightStoryDataCenter.currentUid() ?: "", 1),
                    false,
                    false,
                    false
                )
            }
            return null
        }
        val status = dc.status
        // Only statuses 2 through 6 carry data that can be handed out.
        if (status.value < 2 || status.value > 6) {
            return null
        }
        if (dc.cacheData == null) {
            StoryLog.info("SkylightStoryDataCenter", "cacheData is null")
        }
        val uid = dc.cacheData?.extra?.uid
        // A null cacheData gives a null uid, which fails this check unless currentUid is also
        // null; the stale cache is cleared.
        if (uid != InboxSkylightStoryDataCenter.currentUid()) {
            StoryLog.info("SkylightStoryDataCenter", "OwnerChange when get cache")
            dc.clearCache(true)
            return null
        }
        // With a callback and pending data, the cache is kept and dispatched. Otherwise the load
        // is disposed, and cacheData is read before clearCache(false), so the caller still gets
        // it.
        if (diskCallback && dc.pendingData != null) {
            dc.cacheCallback = callback
            dc.status.moveTo(100)
            dc.dispatchCache()
            return dc.cacheData
        } else {
            dc.status.moveTo(100)
            dc.loadDisposable?.dispose()
            val result = dc.cacheData
            dc.clearCache(false)
            return result
        }
    }

    /**
     * Does nothing unless layered loading is enabled. A status below 100 is forced to 101, and a
     * status of 100 or more is kept; the cache is cleared either way.
     */
    override fun cancelAllCacheLoading() {
        val dc = dataCenter
        if (!LayeredDiskCacheSpeedupExperiment.isLayeredDiskCacheLoadingEnabled()) {
            LayeredDiskCacheSpeedupExperiment.markPhase("InboxSkylightStoryDataCenter#cancelAllCacheLoading", false)
            return
        }
        LayeredDiskCacheSpeedupExperiment.markPhase("InboxSkylightStoryDataCenter#cancelAllCacheLoading", true)
        StoryLog.info("SkylightStoryDataCenter", "cancelAllCacheLoading, curStatus: ${dc.status}")
        val status = dc.status
        if (status.value < 100) {
            status.value = 101
        }
        dc.clearCache(false)
    }

    override fun cacheFeedResponse(response: StoryGetFeedByPageResponse) {
        val dc = dataCenter
        // The response is stored only when the status can move to 5; the in-flight disk load is
        // cancelled first so it cannot overwrite it, and the stored cache is tagged type 2.
        if (!dc.status.moveTo(5)) {
            return
        }
        dc.cancelLoading()
        dc.cacheData = StoryCacheData.ResponseCache(
            response,
            StoryCacheExtra(System.currentTimeMillis(), InboxSkylightStoryDataCenter.currentUid() ?: "", 2)
        )
    }

    override fun saveInboxCacheData(cacheItemList: List<InboxListItem<*>>) {
        val dc = dataCenter
        if (cacheItemList.isEmpty()) {
            StoryLog.info("SkylightStoryDataCenter", "saveInboxCacheData, abort because cacheItemList is empty")
            return
        }
        val currentUid = InboxSkylightStoryDataCenter.currentUid()
        if (currentUid.isNullOrEmpty()) {
            StoryLog.info("SkylightStoryDataCenter", "saveInboxCacheData, abort because currentUid is empty")
            return
        }

        val firstItem = cacheItemList.firstOrNull()
        // When the list starts with the user's own story, its author must match the logged-in uid,
        // or the list belongs to a previous account.
        if (firstItem is StoryInboxItem && firstItem.isMe) {
            val uid = firstItem.storyCollection.author?.uid
            if (uid != currentUid) {
                StoryLog.info("SkylightStoryDataCenter", "saveInboxCacheData, abort because user changed")
                return
            }
        }

        // 频控
        val dropTime = LayeredDiskCacheFreqControlConfig.diskCacheDropDebounceTime.toLong()
        // Skips a save made within dropTime ms of the last one: with dropTime 3000 and the last
        // save 1000 ms ago, nothing is written. A lastSaveTime of 0 never blocks, and a negative
        // gap from a clock change falls outside the range, so the save goes ahead.
        if (dropTime > 0) {
            val duration = System.currentTimeMillis() - dc.lastSaveTime
            if (dc.lastSaveTime > 0 && duration in 0..dropTime) {
                return
            }
        }

        val cacheItems = ArrayList<InboxCacheItem>()

        val storyCacheCount = StoryDiskCacheCountSetting.storyCacheCount
        var count = 0
        // Here stories and live items both count toward storyCacheCount, so at most that many
        // items are kept.
        if (storyCacheCount > 0) {
            for (item in cacheItemList) {
                if (InboxCacheConfigProvider.getConfig().enableStoryDiskCache && item is StoryInboxItem) {
                    cacheItems.add(InboxCacheItem("story", item, null))
                    count++
                } else if (InboxCacheConfigProvider.getConfig().enableLiveDiskCache && item is InboxUserItem) {
                    cacheItems.add(InboxCacheItem("live", null, item))
                    count++
                }
                if (count >= storyCacheCount) {
                    break
                }
            }
        } else {
            // In this branch only stories count toward the limit, so live items can push the list
            // past it: with a limit of 2 and [live, story, live, story], all four are kept. A
            // limit of 0 or less stops after the first item.
            val min = ExperimentFriendUtils.getMaxLimit()
            for (item in cacheItemList) {
                if (InboxCacheConfigProvider.getConfig().enableStoryDiskCache && item is StoryInboxItem) {
                    cacheItems.add(InboxCacheItem("story", item, null))
                    count++
                } else if (InboxCacheConfigProvider.getConfig().enableLiveDiskCache && item is InboxUserItem) {
                    cacheItems.add(InboxCacheItem("live", null, item))
                }
                if (count >= min) {
                    break
                }
            }
        }

        // Each story author's metadata is replaced by the repository's copy before writing, so the
        // disk copy reflects the latest publish status.
        for (cacheItem in cacheItems) {
            val storyItem = cacheItem.storyItem
            if (storyItem != null) {
                val uid = storyItem.storyCollection.author?.uid
                if (uid != null) {
                    // 缓存前用仓库中的 metadata 覆盖作者的 metadata
                    val repoStatus = SocPubStatusRepoProxy.instance.getMetadata(ChatSessionType.STORY, uid)
                    if (repoStatus != null && repoStatus != storyItem.storyCollection.author?.allStoryMetadata) {
                        storyItem.storyCollection.author?.allStoryMetadata = repoStatus
                    }
                }
            }
        }

        val extra = StoryCacheExtra(System.currentTimeMillis(), currentUid, 0)
        // The write runs asynchronously on dc.scope; this method returns before the data reaches
        // disk.
        dc.scope.launch { dc.saveToDisk(extra, cacheItems) }
    }

    override fun getStoryCacheData(awemeTab: Int): StoryCacheData? {
        // Returns null when no tab map exists or the tab has no entry.
        return dataCenter.tabCacheMap?.get(FriendsStoryAwemeTabType.of(awemeTab).value)
    }

    /**
     * The old pending task is dropped synchronously and cancelled in a coroutine; a null or empty
     * list only clears and writes nothing.
     */
    override fun replaceCacheItems(items: List<InboxListItem<*>>?) {
        val holder = getCacheHolder()
        val oldTask = holder.pendingTask
        holder.pendingTask = null
        holder.pendingCount = 0

        if (oldTask != null) {
            holder.scope.launch { oldTask.cancel() }
        }

        if (!items.isNullOrEmpty()) {
            val extra = FriendsCacheExtra(System.currentTimeMillis(), FriendsSkylightStoryDataCenter.currentCacheOwner() ?: "")
            holder.scope.launch { holder.saveToDisk(items, extra) }
        }
    }

    override fun startCacheInit() {
        val holder = getCacheHolder()
        if (holder.hasInit) {
            return
        }
        // hasInit is set before the launch, so repeated calls never start a second load; initJob
        // is kept so abortCacheInit can cancel it.
        holder.hasInit = true
        holder.cacheOwner = FriendsSkylightStoryDataCenter.currentCacheOwner()
        val onLoaded = FriendsCacheLoadCallback(holder)
        holder.initJob = holder.scope.launch { holder.loadDiskCache(onLoaded) }
    }

    override fun abortCacheInit() {
        val holder = getCacheHolder()
        StoryLog.info("FriendsSkylightStoryDataCenter", "abort to init cache, hasInit: ${holder.hasInit}")
        // Sets hasInit even if no load ever started, so any later startCacheInit returns early.
        holder.hasInit = true
        holder.initJob?.cancel(null)
        holder.initJob = null
        holder.cacheData = null
        val oldTask = holder.pendingTask
        holder.pendingTask = null
        holder.pendingCount = 0
        if (oldTask != null) {
            holder.scope.launch { oldTask.cancel() }
        }
    }

    override fun markColdStart() {
        val dc = dataCenter
        dc.coldStartTime = System.currentTimeMillis()
    }

    override fun getPowerItems(): Pair<List<InboxListItem<*>>?, Int> {
        val holder = getCacheHolder()
        // After an owner change the holder is released and -1 signals that the cache is unusable.
        if (FriendsSkylightStoryDataCenter.currentCacheOwner() != holder.cacheOwner) {
            holder.release()
            return Pair(null, -1)
        }
        // cacheData is read before release(); cacheStatus is read after it.
        val cacheData = holder.cacheData
        holder.release()
        val items = cacheData?.powerItems
        return Pair(items, holder.cacheStatus)
    }

    override fun resetDataCenterStatus() {
        val dc = dataCenter
        // Statuses 1 and 10 are set while a disk load is running, so resetting then would let a
        // second load start.
        if (LayeredDiskCacheSpeedupExperiment.isLayeredDiskCacheLoadingEnabled() &&
            (dc.status.value == 1 || dc.status.value == 10)) {
            StoryLog.info("SkylightStoryDataCenter", "resetDataCenterStatus skipped during layered disk cache loading, curStatus: ${dc.status}")
            return
        }
        StoryLog.info("SkylightStoryDataCenter", "resetDataCenterStatus, curStatus before reset: ${dc.status}")
        // Back at 0, startInboxCacheInit or getInboxCacheFromMemory can start a fresh load.
        dc.status.value = 0
    }

    override fun startInboxCacheInit(from: String) {
        val dc = dataCenter
        // Only the call that moves the status to 1 starts a load.
        if (!dc.status.moveTo(1)) {
            return
        }

        StoryLog.info("SkylightStoryDataCenter", "start to init inbox skylight cache from $from")
        dc.cacheOwner = InboxSkylightStoryDataCenter.currentUid()
        // An empty owner is only logged; the load still runs.
        if (TextUtil.isEmpty(dc.cacheOwner)) {
            StoryLog.error("SkylightStoryDataCenter", "cache owner is invalid")
        }

        val onLoaded = InboxCacheLoadCallback(dc)
        dc.scope.launch { dc.loadDiskCache(onLoaded) }
    }
}
