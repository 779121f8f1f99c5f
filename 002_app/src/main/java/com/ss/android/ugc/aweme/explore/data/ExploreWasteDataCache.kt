/*
 * Keeps a process-wide cache of explore items marked as waste, grouped into batches kept newest
 * request time first and guarded by one lock. add moves incoming items into a batch for their
 * reason and request time, and takeCached consumes items from the front. takeAll and hasEnough
 * read without consuming. hasEnough, takeCached, add, persist and takeAll call ensureInitialized
 * first, which restores the stored batches once, while persist writes a size-capped snapshot back.
 * Expiry by the flag's expireTime is applied lazily on each access, and a successful account
 * result clears memory and resets initialization.
 */
package com.ss.android.ugc.aweme.explore.data

import X._02u2
import app.ui.AccountEventListener
import app.ui.BackgroundExecutor
import app.ui.CacheNamespaceFactory
import app.ui.CacheStore
import app.ui.CacheStoreFactory
import app.ui.ExploreLogger
import app.ui.FeedCardType
import app.ui.GsonProvider
import app.ui.WasteBatchListType
import app.ui.WasteCacheClearTask
import app.ui.WasteCacheFlag
import app.ui.WasteReason
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.profile.model.User
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Explore 无效(waste)数据缓存：按批次保存被判定为 WASTE 的 item，内存中维护并持久化到本地。
 *
 * 注册为 {@link AccountEventListener}：账号结果成功时清空内存与持久化数据。
 */
@Suppress("MemberVisibilityCanBePrivate", "CanBeParameter")
object ExploreWasteDataCache : AccountEventListener {

    /** 单个无效数据批次 */
    data class WasteBatch(
        @_02u2("request_time") val requestTime: Long,
        @_02u2("reason") val reason: String,
        @_02u2("items") val items: MutableList<ExplorePostItem>
    )

    // ===== 内存结构（按 requestTime 降序） =====
    val lock = ReentrantLock()
    /**
     * Guarded by lock. The helpers evictExpired, countItems and drainBatches read or change it
     * without taking the lock themselves.
     */
    val batches = ArrayList<WasteBatch>()

    /**
     * Volatile so that the unlocked fast path in ensureInitialized sees a true written by another
     * thread. onAccountResult sets it back to false.
     */
    @Volatile
    var initialized = false
    /**
     * Used only to serialize the first-time restore and kept separate from lock, which restore
     * takes itself.
     */
    val monitor = Any()

    // ===== 持久化 =====
    fun prefs(): CacheStore = CacheStoreFactory.create(CacheNamespaceFactory.create("explore"), "explore_waste_cache")

    init {
        // Registration failures are swallowed, so the cache still works, only without clearing on
        // account changes.
        try {
            (pluggableSpi(IAccountService::class.java) as IAccountService?)?.registerAccountListener(this)
        } catch (_: Exception) {
        }
    }

    // ===== 开关 & 清理 =====

    fun isEnabled(): Boolean = WasteCacheFlag.get().enable

    /** 是否已有至少 {@code inspectCnt} 条无效缓存（至少按 1 条计算）。 */
    fun hasEnough(inspectCnt: Int): Boolean {
        if (!isEnabled()) return false
        ensureInitialized()
        lock.lock()
        try {
            evictExpired()
            // A count of 0 or below is raised to 1, so hasEnough(0) is true only when at least one
            // item is cached.
            val minCnt = if (inspectCnt < 1) 1 else inspectCnt
            return countItems() >= minCnt
        } finally {
            lock.unlock()
        }
    }

    /**
     * 从缓存取出最多 [maxCacheCnt] 条无效数据，aid 在 [exploredAweme] 中的 item 被丢弃；取出的 item 从缓存中移除。
     * 返回的 ExploreAwemeList 仅携带 items/requestTime/source/hasMore。
     */
    fun takeCached(
        maxCacheCnt: Int = WasteCacheFlag.get().maxCacheCnt.coerceAtLeast(1),
        exploredAweme: Set<String> = emptySet()
    ): ExploreAwemeList? {
        // The default count is the flag's maxCacheCnt raised to at least 1. An explicit count of 0
        // or less returns null.
        if (!isEnabled() || maxCacheCnt <= 0) return null
        ensureInitialized()
        var requestTime = 0L
        lock.lock()
        val result = try {
            evictExpired()
            // Returning here still runs the finally block, so the lock is released.
            if (batches.isEmpty()) return null
            // Batches are sorted newest first, so this is the newest request time, and it is
            // reported on the result.
            requestTime = batches.first().requestTime
            val needResultList: MutableList<ExplorePostItem> = ArrayList(maxCacheCnt)
            var takenCnt = 0
            val it = batches.iterator()
            while (it.hasNext() && takenCnt < maxCacheCnt) {
                val batch = it.next()
                val bit = batch.items.iterator()
                while (bit.hasNext() && takenCnt < maxCacheCnt) {
                    val item = bit.next()
                    val aid = item.aweme?.aid
                    // Items without an aid are always taken, while items whose aid is in
                    // exploredAweme are dropped.
                    if (aid == null || !exploredAweme.contains(aid)) {
                        needResultList.add(item)
                        takenCnt++
                    }
                    // Every visited item leaves the cache, taken or dropped. Example: limit 3 and
                    // a batch [a, b, c, d] with b explored takes a, c and d and discards b, and
                    // the emptied batch is then removed.
                    bit.remove()
                }
                if (batch.items.isEmpty()) it.remove()
            }
            countItems()
            needResultList
        } finally {
            lock.unlock()
        }
        ExploreLogger.INSTANCE
        if (result.isNullOrEmpty()) return null
        // hasMore is always 1 for a non-empty result, whatever remains cached.
        return ExploreAwemeList().also {
            it.items = ArrayList(result)
            it.requestTime = requestTime
            it.source = FeedCardType.WASTE.value
            it.hasMore = 1
        }
    }

    /**
     * 按 [reason] 将无效 items 登记到缓存。
     * 同一 reason+requestTime 的数据合并到既有批次内（先 dedup），否则新建批次。
     */
    fun add(items: List<ExplorePostItem>, reason: WasteReason, requestTime: Long) {
        if (!isEnabled() || items.isEmpty()) return
        // Normalized before matching, so the second and millisecond forms of the same time land in
        // the same batch.
        val rt = toMillis(requestTime)
        ensureInitialized()
        val addAids = ArrayList<String>()
        lock.lock()
        try {
            evictExpired()
            // Items with a null or empty aid are never stored, so a list holding only such items
            // changes nothing.
            val legacyAids = HashSet<String>()
            items.forEach {
                val aid = it.aweme?.aid
                if (!aid.isNullOrEmpty()) legacyAids.add(aid)
            }
            // 无数据了可以提前结束了
            if (legacyAids.isEmpty()) return
            // 过滤掉已有批次中与本次 items 重复的数据
            val bit = batches.iterator()
            // Any stored copy of an incoming aid is first removed from every batch, and batches
            // left empty are dropped. An item reported again with a new reason or time therefore
            // moves to the new batch instead of appearing twice.
            while (bit.hasNext()) {
                val batch = bit.next()
                batch.items.removeAll { item -> item.aweme?.aid?.let { aid -> legacyAids.contains(aid) } == true }
                if (batch.items.isEmpty()) bit.remove()
            }
            // 寻找已存在批次
            val existBatchIdx = batches.indexOfFirst { it.requestTime == rt && it.reason == reason.name }
            if (existBatchIdx >= 0) {
                val existBatch = batches[existBatchIdx]
                val curAids = HashSet<String>()
                existBatch.items.forEach { item -> item.aweme?.aid?.let { aid -> curAids.add(aid) } }
                items.forEach { item ->
                    val aid = item.aweme?.aid
                    // curAids.add returns false for an aid already seen, which also drops
                    // duplicates within the incoming list.
                    if (aid.isNullOrEmpty() || !curAids.add(aid)) return@forEach
                    existBatch.items.add(item)
                    addAids.add(aid)
                }
            } else {
                // This path drops empty aids and keeps the incoming order.
                val batchItems: MutableList<ExplorePostItem> = ArrayList(items.filter { !it.aweme?.aid.isNullOrEmpty() })
                val batch = WasteBatch(rt, reason.name, batchItems)
                if (batch.items.isNotEmpty()) {
                    batches.add(batch)
                    batch.items.forEach { item -> item.aweme?.aid?.let { aid -> addAids.add(aid) } }
                }
            }
            // 按 requestTime desc 稳定排序，相同 requestTime 保持追加顺序
            if (batches.size > 1) batches.sortBy { -it.requestTime }
            countItems()
        } finally {
            lock.unlock()
        }
        ExploreLogger.INSTANCE
    }

    /** 从缓存中移除指定 aid 的 item */
    fun removeAwemes(aids: Set<String>) {
        // Works on memory only: it neither checks the enable flag nor triggers restore, and the
        // stored copy changes only on the next persist.
        lock.lock()
        val removed = try {
            val before = countItems()
            val it = batches.iterator()
            while (it.hasNext()) {
                val batch = it.next()
                batch.items.removeAll { item -> item.aweme?.aid?.let { aid -> aids.contains(aid) } == true }
                if (batch.items.isEmpty()) it.remove()
            }
            // The removed count is the item total before minus the total after, so 7 before and 4
            // after gives 3.
            before - countItems()
        } finally {
            lock.unlock()
        }
        if (removed > 0) {
            ExploreLogger.INSTANCE
        }
    }

    // ===== 过期 / 工具 =====

    fun countItems(): Int = batches.sumOf { it.items.size }

    /**
     * Drops expired batches and empty ones. The caller must hold lock.
     */
    fun evictExpired() {
        val it = batches.iterator()
        while (it.hasNext()) {
            val batch = it.next()
            if (isExpired(batch.requestTime) || batch.items.isEmpty()) it.remove()
        }
    }

    fun isExpired(requestTime: Long): Boolean {
        val expireSec = WasteCacheFlag.get().expireTime
        // An expireTime of 0 or less turns expiry off entirely.
        if (expireSec <= 0) return false
        val rt = toMillis(requestTime)
        if (rt <= 0) return false
        // Example: with expireTime 600, a batch expires once now minus its time reaches 600000 ms,
        // so a batch exactly 600 s old already counts as expired.
        return System.currentTimeMillis() - rt >= TimeUnit.SECONDS.toMillis(expireSec)
    }

    /** 秒级时间戳转为毫秒，非正数取当前时间 */
    fun toMillis(t: Long): Long = when {
        // A non-positive time is replaced by now, so such a batch is treated as freshly requested.
        t <= 0L -> System.currentTimeMillis()
        // Values below 10^12 are read as seconds, so 2000 becomes 2000000, while larger values
        // pass through as milliseconds.
        t < 1_000_000_000_000L -> t * 1000L
        else -> t
    }

    // ===== 内部快照 =====

    /** 返回最多 maxCacheCnt 条的快照（按批次顺序排列，批级裁剪），不修改缓存 */
    fun drainBatches(): List<WasteBatch> {
        // The caller must hold lock. The flag's maxCacheCnt serves as the running budget of items
        // still allowed into the snapshot.
        var maxCacheCnt = WasteCacheFlag.get().maxCacheCnt
        if (maxCacheCnt < 0 || maxCacheCnt <= 0 || batches.isEmpty()) return emptyList()
        val out = ArrayList<WasteBatch>()
        for (src in batches) {
            if (maxCacheCnt <= 0) break
            if (isExpired(src.requestTime) || src.items.isEmpty()) continue
            // Example: a budget of 5 with batches of 3 and 4 items copies all 3, then the first 2
            // of the second batch, and stops.
            val partItems = src.items.take(maxCacheCnt)
            if (partItems.isNotEmpty()) {
                out.add(WasteBatch(src.requestTime, src.reason, ArrayList(partItems)))
                maxCacheCnt -= partItems.size
            }
        }
        return out
    }

    // ===== 生命周期 =====

    /** 从本地恢复缓存；新鲜度过期则直接清理 */
    fun restore() {
        try {
            // This is the wall-clock time of the last persist, not a request time.
            val timestamp = prefs().getLong("key_cache_waste_timestamp", 0)
            val expireMillis = TimeUnit.SECONDS.toMillis(WasteCacheFlag.get().expireTime)
            // If the whole snapshot is older than expireTime, the stored data is cleared without
            // being parsed. A zero timestamp skips this check.
            if (timestamp > 0 && expireMillis > 0 && System.currentTimeMillis() - timestamp >= expireMillis) { clearPersisted(); return }

            val json = prefs().getString("key_cache_waste_batches", "")
            if (json.isNullOrEmpty()) return
            // Parsing happens before the lock is taken, so a malformed string throws into the
            // catch below and leaves the in-memory batches untouched.
            val restored = GsonProvider.get().fromJson(json, WasteBatchListType().type) as List<WasteBatch>?
            lock.lock()
            try {
                batches.clear()
                restored?.forEach {
                    // Stored times are normalized again, and each batch is checked for expiry on
                    // its own.
                    val rt = toMillis(it.requestTime)
                    if (it.items.isNotEmpty() && !isExpired(rt)) {
                        // 需要特别对元素又做了一次过滤
                        batches.add(WasteBatch(rt, it.reason, it.items.filter { item -> !item.aweme?.aid.isNullOrEmpty() }.toMutableList()))
                    }
                }
                // Re-sorted newest first, so the stored order does not matter.
                if (batches.size > 1) batches.sortBy { b -> -b.requestTime }
                ExploreLogger.INSTANCE
            } finally {
                lock.unlock()
            }
        } catch (_: Throwable) {
            // 持久化是 best-effort
        }
    }

    /** 写入当前缓存至本地；无数据时清空本地数据 */
    fun persist() {
        if (!isEnabled()) return
        ensureInitialized()
        // Only the snapshot copy is built under lock. Serialization and the writes run after the
        // lock is released.
        val snapshot: List<WasteBatch> = lock.withLock {
            evictExpired()
            drainBatches()
        }
        // An empty snapshot clears storage instead of writing an empty list.
        if (snapshot.isEmpty()) clearPersisted()
        else try {
            val allItems = ArrayList<ExplorePostItem>()
            snapshot.forEach { allItems.addAll(it.items) }
            prefs().putLong("key_cache_waste_timestamp", System.currentTimeMillis())
            prefs().putInt("key_cache_waste_count", allItems.size)
            // The snapshot is non-empty here, so first() returns the newest batch's request time.
            prefs().putLong("key_cache_waste_newest_request_time", snapshot.first().requestTime)
            prefs().putString("key_cache_waste_batches", GsonProvider.get().toJson(snapshot))
            ExploreLogger.INSTANCE
        } catch (_: Throwable) {
            /* best-effort */
        }
    }

    /** 清空本地持久化数据 */
    fun clearPersisted() {
        try {
            // Batches are reset to an empty string, which restore treats as nothing to load.
            prefs().putString("key_cache_waste_batches", "")
            prefs().putLong("key_cache_waste_timestamp", 0)
            prefs().putInt("key_cache_waste_count", 0)
            prefs().putLong("key_cache_waste_newest_request_time", 0)
        } catch (_: Throwable) {
        }
    }

    /** 惰性初始化：首次调用时（若开关开启）触发恢复 */
    fun ensureInitialized() {
        // Double-checked: the volatile read skips the monitor once initialization is done.
        if (initialized) return
        synchronized(monitor) {
            if (!initialized) {
                if (isEnabled()) restore()
                // Set even when restore is skipped or fails, so restore is not tried again until
                // onAccountResult resets the flag.
                initialized = true
            }
        }
    }

    /** 将全部未过期无效数据打成一包，读取后批次不会被移除。 */
    fun takeAll(): ExploreAwemeList? {
        if (!isEnabled()) return null
        ensureInitialized()
        val result = lock.withLock {
            evictExpired()
            if (batches.isEmpty()) {
                null
            } else ExploreAwemeList().apply {
                // Items are copied into a new flat list in batch order, newest first. Nothing is
                // removed, and hasMore is left unset.
                items = batches.flatMap { it.items }
                requestTime = batches.firstOrNull()?.requestTime ?: -1L
                source = FeedCardType.WASTE.value
            }
        }
        return result
    }

    override fun onAccountResult(
        type: Int,
        success: Boolean,
        requestCode: Int,
        user: User?
    ) {
        // A failed account result leaves the cache untouched.
        if (!success) return
        // 用户变化：清除 waste 缓存
        lock.withLock { batches.clear() }
        // Memory is cleared under lock first, and WasteCacheClearTask is then queued on
        // BackgroundExecutor rather than run on the caller's thread.
        BackgroundExecutor.get().execute(WasteCacheClearTask.INSTANCE)
        // 下次访问时重新从本地恢复
        initialized = false
    }
}
