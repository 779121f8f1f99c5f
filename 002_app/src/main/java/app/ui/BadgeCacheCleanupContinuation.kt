/*
 * Runs a cleanup loop that wakes once a minute while the scope is active. Each pass evicts expired
 * or disposed entries from the manager's entry map under the write lock and then from its pending
 * map. It then clears the badge cache and index together once they pass a size limit, and adds the
 * number evicted to evictedCount.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.publicscreen.BadgeCacheOptimizeEnableSetting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.math.max

/**
 * Inside UserBadgeCacheManager$ensureCleanupTaskStarted.
 *
 * Every minute, while the scope is active, drops expired or disposed badge
 * entries and clears the badge caches once they grow past their limits.
 */

suspend fun CoroutineScope.cleanupBadgeCache(cacheManager: BadgeCacheManager) {
    TraceLogger.begin("UserBadgeCacheManager@610c.ensureCleanupTaskStarted\$1\$1")
    while (isActive) {
        delay(60_000L)
        if (!isActive) break
        val expireMs = BadgeCacheOptimizeEnableSetting.getCacheExpireTimeMs()
        val lock = cacheManager.cacheLock
        val readLock = lock.readLock()
        // A ReentrantReadWriteLock cannot upgrade a read hold to a write hold, so this thread's
        // read holds are released first; they are counted only when it holds no write lock, since
        // a reentrant write acquire needs no release.
        val readHoldCount = if (lock.writeHoldCount == 0) lock.readHoldCount else 0
        repeat(readHoldCount) { readLock.unlock() }
        val writeLock = lock.writeLock()
        writeLock.lock()
        var evicted = 0
        try {
            val iterator = cacheManager.entries.entries.iterator()
            while (iterator.hasNext()) {
                val (key, value) = iterator.next()
                // An entry is dropped when it is already disposed or idle longer than expireMs; it
                // is flagged disposed, removed through the iterator and reported to
                // onEntryEvicted.
                if (value.disposed || (System.currentTimeMillis() - value.lastAccess) > expireMs) {
                    value.disposed = true
                    iterator.remove()
                    cacheManager.onEntryEvicted(value.userId, key)
                    evicted++
                }
            }
        } finally {
            // Read holds are restored before the write lock is released, which puts the thread
            // back in the hold state it started with.
            repeat(readHoldCount) { readLock.lock() }
            writeLock.unlock()
        }
        val pendingIter = cacheManager.pendingEntries.entries.iterator()
        while (pendingIter.hasNext()) {
            val (_, value) = pendingIter.next()
            if (value.disposed || (System.currentTimeMillis() - value.lastAccess) > expireMs) {
                value.disposed = true
                pendingIter.remove()
                evicted++
            }
        }
        val maxCache = BadgeCacheOptimizeEnableSetting.getMaxCacheSize().coerceAtLeast(0)
        // Example: a max of 1000 gives 4000, which is raised to the 5000 floor, so hard is 10000.
        val soft = (maxCache * 4L).coerceAtLeast(5000L).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
        val hard = (soft * 2L).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
        synchronized(cacheManager.trimLock) {
            val size = max(cacheManager.badgeCache.size, cacheManager.badgeIndex.size)
            if (size > soft) {
                val now = System.currentTimeMillis()
                // Above soft, the cache is cleared only past hard or when more than five minutes
                // have passed since the last trim.
                if (size > hard || (now - cacheManager.lastTrimTimeMs) > 5 * 60_000L) {
                    cacheManager.badgeCache.clear()
                    cacheManager.badgeIndex.clear()
                    cacheManager.lastTrimTimeMs = now
                }
            }
        }
        if (evicted > 0) {
            cacheManager.evictedCount.addAndGet(evicted)
        }
    }
    TraceLogger.end("UserBadgeCacheManager@610c.ensureCleanupTaskStarted\$1\$1")
}
