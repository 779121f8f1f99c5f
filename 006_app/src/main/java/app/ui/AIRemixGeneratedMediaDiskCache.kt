/*
 * Tracks recently used generated-media keys under a mutex. Once their count exceeds a configurable
 * limit, it evicts the oldest key by deleting its file and cancelling its job.
 */
package app.ui

import com.ss.android.agilelogger.ALog
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal object AIRemixGeneratedMediaDiskCache {
    /**
     * Guards lruTimestamps, a plain LinkedHashMap, across coroutines.
     */
    private val mutex = Mutex()
    // Access-ordered: the head is the least recently used key
    private val lruTimestamps = LinkedHashMap<String, Long>(32, 0.75f, true)

    internal suspend fun trimLruCache(uriKey: String) {
        mutex.withLock {
            // The limit comes from settings with a default of 20 and is clamped to 1..10000, so a
            // zero or negative setting still keeps one entry.
            val maxCacheSize = MathUtils2.clamp(
                SettingsManager2.instance().getInt(31744, 20, "ai_remix_generated_file_cache_num", true),
                1, 10000
            )
            // Inserting or refreshing the key moves it to the tail, so it is the last candidate
            // for eviction.
            lruTimestamps[uriKey] = System.currentTimeMillis()
            while (lruTimestamps.size > maxCacheSize) {
                val iterator = lruTimestamps.entries.iterator()
                if (!iterator.hasNext()) break
                val eldest = iterator.next()
                if (eldest.key == uriKey) {
                    ALog.w("AIRemixGeneratedMediaDiskCache", "LRU head equals current uri, stop trim to avoid evicting active key=$uriKey")
                    break
                }
                iterator.remove()
                // Eviction both deletes the file and cancels any pending job for the key, while
                // forget below only drops the timestamp and cancels the job.
                CacheFileDeleter.delete(eldest.key)
                synchronized(CacheLocks.lock) { CacheLocks.jobs.remove(eldest.key)?.cancel() }
                ALog.d("AIRemixGeneratedMediaDiskCache", "LRU evicted uriKey=${eldest.key} (max=$maxCacheSize)")
            }
        }
    }

    internal suspend fun forget(uriKey: String) {
        mutex.withLock {
            lruTimestamps.remove(uriKey)
        }
        synchronized(CacheLocks.lock) {
            CacheLocks.jobs.remove(uriKey)?.cancel()
        }
    }
}
