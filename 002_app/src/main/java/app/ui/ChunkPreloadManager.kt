/*
 * Keeps a per-domain, thread-shared cache of in-flight preload executors so that a request started
 * early can be handed to a later consumer. preloadStream builds a key from selected parameters and
 * reserves an entry through acquire. It runs the loader only when it created that entry, and on
 * failure it drops the entry and fails the action. preloadChunk later looks up the same key and
 * removes the entry on a hit, so it hands each executor out at most once, and it returns every
 * miss with its reason. The maps are ConcurrentHashMaps, and removals use remove(key, entry) so
 * that an entry another thread has just replaced is left alone.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap
import tasks.MediaAction

object ChunkPreloadManager {

    /**
     * Maps each domain of a PreloadRequestKey to its entry store; acquire creates stores on
     * demand, while preloadChunk and clearByExecutor only read them.
     */
    @JvmField
    val preloadStore = ConcurrentHashMap<String, PreloadEntryStore>()

    /**
     * Joins the listed keys and their values in list order, so keys [a, b] with {a=1, b=2} give
     * "a=1&b=2". Returns null when the list is null or empty, or when any listed key has no value,
     * because the return inside buildString leaves the whole function.
     */
    fun buildPreloadKey(
        preloadKeys: List<String>?,
        keyValues: Map<String, String>?
    ): String? {
        if (preloadKeys.isNullOrEmpty()) return null
        return buildString {
            preloadKeys.forEach { key ->
                val value = keyValues?.get(key) ?: return null
                if (isNotEmpty()) append('&')
                append(key)
                append('=')
                append(value)
            }
        }
    }

    /**
     * Returns the executor for key in this domain, either reusing a live entry or creating one.
     * The action in the result is non-null only for the caller that created the entry, which is
     * how preloadStream knows that it alone must run the loader.
     */
    fun <T> acquire(
        preloadRequestKey: PreloadRequestKey<T>,
        key: String,
        ttlMs: Long
    ): PreloadAcquireResult<TaskExecutor> {
        val entryStore = preloadStore.getOrPut(preloadRequestKey.domain) { PreloadEntryStore() }
        val now = System.currentTimeMillis()
        var removeExpireCount = 0
        // Sweeps every expired entry of this domain first; the two-argument remove skips entries
        // that another thread has already replaced.
        for ((itemKey, entry) in entryStore.items) {
            if (now > entry.expireAt && entryStore.items.remove(itemKey, entry)) {
                removeExpireCount += 1
            }
        }
        if (removeExpireCount > 0) {
            val message = { "removed $removeExpireCount expired entries, remaining ${entryStore.items.size}" }
            PreloadLogger.log()
        }

        // Loops because the map can change between read and write: after removing an expired
        // entry, or after losing the putIfAbsent race, the next pass re-reads the slot.
        while (true) {
            val existedEntry = entryStore.items[key]
            if (existedEntry != null) {
                if (now <= existedEntry.expireAt) {
                    val message = {
                        "${preloadRequestKey.domain} reuse entry $key, expireAt=${existedEntry.expireAt}, now=$now"
                    }
                    PreloadLogger.log()
                    return PreloadAcquireResult(existedEntry.executor, null)
                }
                // 已过期，删除后重新获取
                entryStore.items.remove(key, existedEntry)
                continue
            }
            val action = MediaAction()
            val executor = action.executor
            val message = { "${preloadRequestKey.domain} create entry $key, expireAt=$ttlMs, now=$now" }
            PreloadLogger.log()
            // ttlMs goes into the entry unchanged; the caller in PreloadChunkTask passes an
            // absolute time (current time plus a delay), and the log above reports it as expireAt.
            val result = PreloadEntry(key, executor, ttlMs, now)
            // putIfAbsent returns null only if this call inserted the entry; otherwise a
            // concurrent caller won and the next pass reuses its entry.
            if (entryStore.items.putIfAbsent(key, result) == null) {
                return PreloadAcquireResult(executor, action)
            }
        }
    }

    /**
     * Hands a preloaded executor to its consumer. Misses return a null executor with a reason:
     * INVALID_KEY when no key can be built, NO_STORE when the domain has no store, EMPTY_STORE or
     * KEY_MISMATCH when the key is absent, and EXPIRED when now is past expireAt.
     */
    fun <T> preloadChunk(
        preloadRequestKey: PreloadRequestKey<T>,
        keyValues: Map<String, String>?,
        preloadKeys: List<String>?,
    ): PreloadResult<TaskExecutor> {
        val key = buildPreloadKey(preloadKeys, keyValues)
        val result = run {
            if (key == null) {
                return@run newPreloadResult(
                    preloadRequestKey,
                    null,
                    System.currentTimeMillis(),
                    PreloadMissReason.INVALID_KEY
                )
            }
            val now = System.currentTimeMillis()
            val entryStore = preloadStore[preloadRequestKey.domain]
            if (entryStore == null) {
                return@run newPreloadResult(
                    preloadRequestKey,
                    key,
                    now,
                    PreloadMissReason.NO_STORE
                )
            }
            val entry = entryStore.items[key]
            if (entry == null) {
                val missReason = if (entryStore.items.isEmpty()) {
                    PreloadMissReason.EMPTY_STORE
                } else {
                    PreloadMissReason.KEY_MISMATCH
                }
                return@run newPreloadResult(preloadRequestKey, key, now, missReason)
            }
            // An expired entry is removed so it is not found again, and the result keeps its start
            // and expiry times for reporting.
            if (now > entry.expireAt) {
                entryStore.items.remove(key, entry)
                return@run newPreloadResult(
                    preloadRequestKey,
                    key = entry.key,
                    acquiredAt = now,
                    missReason = PreloadMissReason.EXPIRED,
                    preloadMode = PreloadMode.NORMAL,
                    preloadStartTimestamp = entry.preloadStart,
                    expiredEndTimestamp = entry.expireAt,
                )
            }
            val entrySelf = entry
            // Removing the entry on a hit makes the executor single-use; if another caller removed
            // or replaced it first, this call reports a miss instead of sharing it.
            if (!entryStore.items.remove(key, entrySelf)) {
                // 正常情况下这里不应该失败
                val message = { "${preloadRequestKey.domain} remove entry failed: ${entrySelf.key}" }
                PreloadLogger.log()
                val missReason = if (entryStore.items.isEmpty()) {
                    PreloadMissReason.EMPTY_STORE
                } else {
                    PreloadMissReason.KEY_MISMATCH
                }
                return@run newPreloadResult(preloadRequestKey, key, now, missReason)
            }
            PreloadResult(
                entrySelf.executor,
                ChunkPreloadMonitor(
                    hitCache = true,
                    domain = preloadRequestKey.domain,
                    preloadKey = entry.key,
                    mode = PreloadMode.NORMAL,
                    preloadStartTimestamp = entry.preloadStart,
                    requestStartTimestamp = now,
                    expireAt = entry.expireAt,
                    missReason = null
                )
            )
        }
        // isFinished is null on every miss, because miss results carry no executor.
        val isFinished = result.executor?.isFinished()
        val message = { "${preloadRequestKey.domain} acquired ${result.monitor}, finished=$isFinished" }
        PreloadLogger.log()
        return result
    }

    /**
     * Starts a preload unless the key is invalid, acquire throws, or an entry for the key already
     * exists. Only the creator of the entry calls loader. A returned executor gets a
     * ChunkPreloadDeferredTask listener, while a throw or a null result clears the entry and fails
     * the action.
     */
    fun <T> preloadStream(
        preloadRequestKey: PreloadRequestKey<T>,
        keyValues: Map<String, String>?,
        preloadKeys: List<String>?,
        ttlMs: Long,
        emptyError: String,
        loader: () -> TaskExecutor?,
    ) {
        val key = buildPreloadKey(preloadKeys, keyValues)
        if (key == null) {
            val message = { "${preloadRequestKey.domain} invalid preload key" }
            PreloadLogger.log()
            return
        }
        val preloadRequestStart = System.currentTimeMillis()
        val preloadAcquireResult =
            runCatching { acquire(preloadRequestKey, key, ttlMs) }.getOrNull()
                ?: return
        val action = preloadAcquireResult.action
            ?: return
        // preloadStart begins at the request time and is moved to just before loader runs, so the
        // time spent in acquire is not counted.
        var preloadStart = preloadRequestStart
        // loader 返回 null 时按失败处理
        val result = runCatching {
            preloadStart = System.currentTimeMillis()
            // A null executor becomes an IllegalStateException carrying emptyError, so it takes
            // the same failure path as a thrown error.
            loader() ?: error(emptyError)
        }
        result.getOrNull()?.let { executor ->
            val loadedAt = System.currentTimeMillis()
            executor.addListener(
                ChunkPreloadDeferredTask<T>(
                    preloadRequestKey = preloadRequestKey,
                    preloadAcquireResult = preloadAcquireResult,
                    action = action,
                    emptyError = emptyError,
                    key = key,
                    preloadStart = preloadStart,
                    loadedAt = loadedAt
                )
            )
        }
        result.exceptionOrNull()?.let {
            val requestEnd = System.currentTimeMillis()
            // Removing the entries that hold this executor makes later preloadChunk calls miss
            // rather than receive a failed executor.
            clearByExecutor(preloadRequestKey, preloadAcquireResult.executor)
            // Throwables that are not Exceptions are wrapped, so fail always receives an
            // Exception.
            action.fail(it as? Exception ?: RuntimeException(it))
            val message = {
                "${preloadRequestKey.domain} request $key failed, start=$preloadStart, end=$requestEnd, error=$it"
            }
            PreloadLogger.log()
        }
    }

    /**
     * Removes every entry in the domain whose executor is the same instance (identity, not
     * equals); does nothing when the domain has no store.
     */
    fun <T> clearByExecutor(
        preloadRequestKey: PreloadRequestKey<T>,
        executor: TaskExecutor?
    ) {
        val entryStore = preloadStore[preloadRequestKey.domain] ?: return
        var removeCount = 0
        entryStore.items.entries.forEach { (key, entry) ->
            if (entry.executor === executor && entryStore.items.remove(key, entry)) {
                removeCount += 1
            }
        }
        if (removeCount > 0) {
            val message = { "${preloadRequestKey.domain} cleared $removeCount entries" }
            PreloadLogger.log()
        }
    }

    /**
     * Builds a miss result with no executor and hitCache false, copying the given key, reason and
     * optional timestamps into the monitor.
     */
    fun <T> newPreloadResult(
        preloadRequestKey: PreloadRequestKey<T>,
        key: String?,
        acquiredAt: Long,
        missReason: PreloadMissReason?,
        preloadMode: PreloadMode? = null,
        preloadStartTimestamp: Long? = null,
        expiredEndTimestamp: Long? = null,
    ): PreloadResult<TaskExecutor> {
        return PreloadResult(
            executor = null,
            monitor = ChunkPreloadMonitor(
                hitCache = false,
                domain = preloadRequestKey.domain,
                preloadKey = key,
                mode = preloadMode,
                preloadStartTimestamp = preloadStartTimestamp,
                requestStartTimestamp = acquiredAt,
                expireAt = expiredEndTimestamp,
                missReason = missReason
            )
        )
    }
}
