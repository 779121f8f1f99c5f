/*
 * Caches deferred chunk request results under keys made of a preload mode plus either a double
 * SHA-256 digest of headers and body or a query string built from a list of chunk sources. Two
 * independent stores exist: a plain map used only under the instance lock, and a ConcurrentHashMap
 * used without locking, and an entry put in one is never found through the other. Lookups try
 * PREREAD before NORMAL and digest keys before chunk-source matches; the lock-free lookup removes
 * what it returns, while the locked one leaves it in place. PREREAD results can also be wrapped so
 * their stream is buffered and replayed to subscribers that arrive late.
 */
package app.ui

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.security.MessageDigest
import java.util.SortedMap
import java.util.concurrent.ConcurrentHashMap
import kotlin.text.Charsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Caches [Deferred] chunk request results keyed by preload mode and request query, both in a
 * synchronized map and in a concurrent map.
 */
internal class ChunkPreloadCache<T>(
    private val scope: CoroutineScope,
) {
    /**
     * Lock-guarded store: every access in this class happens inside synchronized(this), either
     * directly or through helpers that are only called from such blocks, since HashMap is not
     * thread-safe.
     */
    private val entries = HashMap<String, CacheEntry<T>>()
    /**
     * Lock-free store, read and written only through ConcurrentHashMap's atomic operations; it
     * shares no entries with entries.
     */
    private val concurrentEntries: ConcurrentHashMap<String, CacheEntry<T>> = ConcurrentHashMap()

    /**
     * Drops entries whose expiry lies strictly before now, so an entry with expiresAtMs equal to
     * now survives, the same boundary the now <= expiresAtMs hit checks use. Callers must already
     * hold the instance lock.
     */
    private fun evictExpired(now: Long) {
        val iterator = entries.entries.iterator()
        var removed = 0
        while (iterator.hasNext()) {
            val entry = iterator.next().value
            if (now > entry.expiresAtMs) {
                iterator.remove()
                removed += 1
            }
        }
        if (removed > 0) {
            ChunkDebugLog.log {
                "Chunk preload cache evicted $removed expired entries, ${entries.size} remaining"
            }
        }
    }

    /**
     * Uses remove(key, entry) so an entry that another thread replaced after it was read is left
     * alone; only removals that really happened are counted. Iterating a ConcurrentHashMap while
     * removing from it does not throw.
     */
    private fun evictConcurrentExpired(now: Long) {
        var removed = 0
        for ((key, entry) in concurrentEntries) {
            if (now > entry.expiresAtMs && concurrentEntries.remove(key, entry)) {
                removed += 1
            }
        }
        if (removed > 0) {
            ChunkDebugLog.log {
                "Chunk preload cache evicted $removed expired concurrent entries, ${concurrentEntries.size} remaining"
            }
        }
    }

    /**
     * True when any entry of this mode was stored under a digest key (no chunk sources). It does
     * not test expiry itself; fetchCached relies on evictExpired having run just before with the
     * same now.
     */
    private fun hasUsableEntry(mode: PreloadMode): Boolean =
        entries.values.any { it.mode == mode && it.sources.isNullOrEmpty() }

    /**
     * Removes every entry whose deferred equals the given one, so a deferred stored under several
     * keys or modes is cleared from all of them.
     */
    fun removeEntriesFor(deferred: Deferred<ApiResult<T>>) {
        synchronized(this) {
            val iterator = entries.entries.iterator()
            var removed = 0
            while (iterator.hasNext()) {
                if (iterator.next().value.deferred == deferred) {
                    iterator.remove()
                    removed += 1
                }
            }
            if (removed > 0) {
                ChunkDebugLog.log {
                    "Chunk preload cache removed $removed entries for cancelled deferred $deferred"
                }
            }
        }
    }

    /**
     * Lock-free counterpart of removeEntriesFor; remove(key, entry) keeps a concurrently inserted
     * replacement under the same key from being deleted.
     */
    fun removeConcurrentEntriesFor(deferred: Deferred<ApiResult<T>>) {
        var removed = 0
        for ((key, entry) in concurrentEntries) {
            if (entry.deferred == deferred && concurrentEntries.remove(key, entry)) {
                removed += 1
            }
        }
        if (removed > 0) {
            ChunkDebugLog.log {
                "Chunk preload cache removed $removed concurrent entries for cancelled deferred $deferred"
            }
        }
    }

    /**
     * Renders JSON as canonical text with object members sorted by key, so bodies that differ only
     * in member order give the same string; e.g. {"b":1,"a":"x"} becomes {a:"x",b:1}, with keys
     * unquoted and primitives in Gson's JSON form.
     */
    private fun describeJson(element: JsonElement): String = when (element) {
        is JsonNull -> "null"
        is JsonPrimitive -> element.toString()
        is JsonArray -> element.asJsonArray.joinToString(prefix = "[", postfix = "]", separator = ",") {
            describeJson(it)
        }
        is JsonObject -> element.asJsonObject.entrySet()
            .sortedBy { it.key }
            .joinToString(prefix = "{", postfix = "}", separator = ",") { (key, value) ->
                "$key:${describeJson(value)}"
            }
        else -> element.toString()
    }

    /**
     * Returns the first hit in this order: PREREAD digest key, PREREAD chunk-source match, NORMAL
     * digest key, NORMAL chunk-source match, or null when none matches. Hits stay in the map,
     * unlike lookupCache on the concurrent store.
     */
    fun fetchCached(
        headers: Map<String, String>?,
        body: JsonObject?,
    ): CacheResult<T>? = synchronized(this) {
        val now = System.currentTimeMillis()
        // Evicting first means every remaining entry is unexpired for this now, which is why the
        // exact-key lookups below skip an expiry test.
        evictExpired(now)
        // Lazy so the digest is computed at most once per call, and only when first read.
        val queryString = lazy { requestDigest(headers, body) }
        if (hasUsableEntry(PreloadMode.PREREAD)) {
            entries[makeKey(PreloadMode.PREREAD, queryString.value)]?.let { entry ->
                ChunkDebugLog.log {
                    "Chunk preload cache hit (PREREAD) for key=${entry.key}"
                }
                return@synchronized CacheResult(entry.deferred, PreloadMode.PREREAD)
            }
        }
        // A chunk-source entry cannot be found by key alone because its key depends on its own
        // stored source list; each candidate's query string is rebuilt from this request and
        // compared.
        findMatchingEntry(this, now, headers, body, PreloadMode.PREREAD)?.let { entry ->
            ChunkDebugLog.log {
                "Chunk preload cache hit (PREREAD, chunk sources) for key=${entry.key}"
            }
            return@synchronized CacheResult(entry.deferred, PreloadMode.PREREAD)
        }
        if (hasUsableEntry(PreloadMode.NORMAL)) {
            entries[makeKey(PreloadMode.NORMAL, queryString.value)]?.let { entry ->
                ChunkDebugLog.log {
                    "Chunk preload cache hit (NORMAL) for key=${entry.key}"
                }
                return@synchronized CacheResult(entry.deferred, PreloadMode.NORMAL)
            }
        }
        findMatchingEntry(this, now, headers, body, PreloadMode.NORMAL)?.let { entry ->
            ChunkDebugLog.log {
                "Chunk preload cache hit (NORMAL, chunk sources) for key=${entry.key}"
            }
            return@synchronized CacheResult(entry.deferred, PreloadMode.NORMAL)
        }
        ChunkDebugLog.log {
            "Chunk preload cache miss for requestQuery=${queryString.value} entries=${entries.size}"
        }
        null
    }

    /**
     * NORMAL requests are returned unchanged. For PREREAD, a new result is built whose emitter
     * replays a shared buffer, and a coroutine on scope subscribes once to the source and fills
     * that buffer, so consumers that subscribe later still receive every earlier event and the
     * terminal signal.
     */
    fun wrapChunkStream(
        request: ApiResult<T>,
        isPreread: Boolean,
    ): ApiResult<T> {
        val mode = if (isPreread) PreloadMode.PREREAD else PreloadMode.NORMAL
        if (mode != PreloadMode.PREREAD) {
            return request
        }
        ChunkDebugLog.log {
            "Chunk preload stream wrapper enabled"
        }
        val buffer = ReplayBuffer<T>()
        val publisher = ReplayPublisher(buffer)
        val wrapped = ApiResult<T>(
            emitter = publisher,
            keepWholeStream = true,
        )
        // Reading requestInfo may throw; a failure is treated the same as a missing value.
        val requestInfo = runCatching { request.requestInfo }.getOrNull()
        ChunkDebugLog.log {
            if (requestInfo == null) {
                "Chunk preload wrapper requestInfo missing for request=$request wrapped=$wrapped"
            } else {
                "Chunk preload wrapper requestInfo present for request=$request wrapped=$wrapped requestInfo=$requestInfo"
            }
        }
        if (requestInfo != null) {
            runCatching {
                wrapped.requestInfo = requestInfo
                ChunkDebugLog.log {
                    "Chunk preload wrapper requestInfo now present=${wrapped.requestInfo != null}"
                }
            }.onFailure { err ->
                ChunkDebugLog.log {
                    "Chunk preload wrapper failed to set requestInfo: $err"
                }
            }
        }
        // A failure to copy the tag is ignored without logging.
        runCatching {
            wrapped.tag = request.tag
        }
        runCatching {
            // Links the source request to its wrapper; a failure here is logged and wrapping still
            // proceeds.
            request.binding = ChunkStreamBinding<T>(boundRequest = wrapped, source = request)
        }.onFailure { err ->
            ChunkDebugLog.log {
                "Chunk preload wrapper failed to set binding: $err"
            }
        }
        // The source is subscribed to asynchronously, so events can arrive before any consumer
        // subscribes to the wrapper; the buffer keeps them for replay.
        scope.launch {
            var eventCount = 0
            try {
                ChunkDebugLog.log { "Chunk preload wrapper subscribing to source stream" }
                request.subscribe(object : ChunkObserver<T> {
                    override fun onNext(value: T) {
                        // Locking the buffer, the same lock ReplayPublisher.subscribe takes, means
                        // a new subscriber gets each event exactly once: either through replay of
                        // events or live from this loop.
                        synchronized(buffer) {
                            buffer.events.add(ValueSignal(value))
                            // eventCount is only changed inside this lock and serves the log lines
                            // only.
                            if (eventCount == 0) {
                                ChunkDebugLog.log { "Chunk preload wrapper caching first event before subscription" }
                            }
                            eventCount += 1
                            // Deliver to current subscribers whose observers are non-null
                            val observers = buffer.subscribers.mapNotNull { it }
                            observers.forEach { it.onNext(value) }
                        }
                    }

                    override fun onComplete() {
                        synchronized(buffer) {
                            // The terminal signal is appended before closed is set, so later
                            // subscribers receive it through replay, and closed stops
                            // ReplayPublisher from registering them for live delivery.
                            buffer.events.add(CompleteSignal)
                            buffer.closed = true
                            val observers = buffer.subscribers.mapNotNull { it }
                            ChunkDebugLog.log { "Chunk preload wrapper completing stream after $eventCount events" }
                            observers.forEach { it.onComplete() }
                            // No event follows a terminal signal, so the subscribers are no longer
                            // needed.
                            buffer.subscribers.clear()
                        }
                    }

                    override fun onFailed(throwable: Throwable) {
                        synchronized(buffer) {
                            buffer.events.add(FailedSignal(throwable))
                            buffer.closed = true
                            ChunkDebugLog.log { "Chunk preload wrapper failing stream: $throwable" }
                            val observers = buffer.subscribers.mapNotNull { it }
                            observers.forEach { it.onFailed(throwable) }
                            buffer.subscribers.clear()
                        }
                    }
                })
            } catch (t: Throwable) {
                // Covers subscribe itself throwing. The closed check keeps a second terminal
                // signal out of the buffer when the stream already completed or failed.
                synchronized(buffer) {
                    if (!buffer.closed) {
                        buffer.events.add(FailedSignal(t))
                        buffer.closed = true
                        ChunkDebugLog.log {
                            "Chunk preload wrapper subscribe threw: $t subscribers=${buffer.subscribers.size}"
                        }
                        buffer.subscribers.forEach { it.onFailed(t) }
                        buffer.subscribers.clear()
                    }
                }
            }
        }
        return wrapped
    }

    /**
     * Joins name=value pairs with & in source-list order, taking each value from headers first and
     * otherwise from the body rendered by describeJson. E.g. sources [a, b], headers {a=1}, body
     * {"b":2} give "a=1&b=2"; a name found in neither gives "a=null", the same text a JSON null
     * member gives.
     */
    private fun queryString(
        body: JsonObject?,
        chunkSources: List<ChunkSourceKey>?,
        headers: Map<String, String>?,
    ): String {
        // 按 chunkSources 逐项拼接；没有 chunkSources 时结果为空串
        return (chunkSources ?: emptyList()).joinToString("&") { source ->
            val name = source.toString()
            val value = headers?.get(name) ?: body?.get(name)?.let { describeJson(it) }
            "$name=$value"
        }
    }

    // 检查缓存，未命中时写入新条目
    fun getOrPutSync(
        headers: Map<String, String>?,
        body: JsonObject?,
        chunkSources: List<ChunkSourceKey>?,
        expiresAtMs: Long,
        deferred: CacheDeferredImpl<T>,
        mode: PreloadMode,
    ): Deferred<ApiResult<T>> = synchronized(this) {
        // Eviction runs before the lookup, so a stale entry under the same key is gone and the put
        // below simply replaces nothing.
        val now = System.currentTimeMillis()
        evictExpired(now)
        
        // 有 chunkSources 时用 queryString 作为缓存键，否则用请求摘要
        val key = if (!chunkSources.isNullOrEmpty()) {
            queryString(body, chunkSources, headers)
        } else {
            requestDigest(headers, body)
        }
        
        val cacheKey = makeKey(mode, key)
        val existing = entries[cacheKey]
        // Same expiry boundary as evictExpired: an entry expiring exactly at now still counts as a
        // hit.
        if (existing != null && now <= existing.expiresAtMs) {
            ChunkDebugLog.log {
                "Chunk preload get-or-put cache hit mode=$mode chunkSources=${chunkSources.orEmpty().map { it.toString() }} cacheKey=$key msToExpiry=${existing.expiresAtMs - now} entries=${entries.size}"
            }
            return@synchronized existing.deferred
        }
        ChunkDebugLog.log {
            "Chunk preload get-or-put cache miss mode=$mode chunkSources=${chunkSources.orEmpty().map { it.toString() }} cacheKey=$key expiresAtMs=$expiresAtMs now=$now deferred=$deferred entries=${entries.size}"
        }
        // The caller's expiresAtMs is stored as given; this method does not compute it.
        entries[cacheKey] = CacheEntry(
            key = key,
            sources = chunkSources,
            deferred = deferred,
            expiresAtMs = expiresAtMs,
            mode = mode,
        )
        // Returning the caller's own deferred tells it, by identity, that its request is now the
        // cached one; on a hit it gets a different instance.
        return@synchronized deferred
    }

    /**
     * Lock-free get-or-put: loops until it either returns an unexpired existing deferred or wins a
     * putIfAbsent. now is read once, so every retry judges expiry against the same instant.
     */
    fun getOrPutConcurrent(
        headers: Map<String, String>?,
        body: JsonObject?,
        chunkSources: List<ChunkSourceKey>?,
        expiresAtMs: Long,
        deferred: CacheDeferredImpl<T>,
        mode: PreloadMode,
    ): Deferred<ApiResult<T>> {
        val now = System.currentTimeMillis()
        evictConcurrentExpired(now)
        val key = if (!chunkSources.isNullOrEmpty()) {
            queryString(body, chunkSources, headers)
        } else {
            requestDigest(headers, body)
        }
        val cacheKey = makeKey(mode, key)
        while (true) {
            val existing = concurrentEntries[cacheKey]
            if (existing != null) {
                if (now <= existing.expiresAtMs) {
                    ChunkDebugLog.log {
                        "Chunk preload concurrent get-or-put cache hit mode=$mode chunkSources=${chunkSources.orEmpty().map { it.toString() }} cacheKey=$key msToExpiry=${existing.expiresAtMs - now} entries=${concurrentEntries.size}"
                    }
                    return existing.deferred
                }
                // Remove expired entry before re-attempting insertion.
                concurrentEntries.remove(cacheKey, existing)
                // remove(cacheKey, existing) only deletes the expired entry just read, so a fresh
                // entry another thread put meanwhile is kept and found on the retry.
                continue
            }
            ChunkDebugLog.log {
                "Chunk preload concurrent get-or-put cache miss mode=$mode chunkSources=${chunkSources.orEmpty().map { it.toString() }} cacheKey=$key expiresAtMs=$expiresAtMs now=$now deferred=$deferred entries=${concurrentEntries.size}"
            }
            val freshEntry = CacheEntry(
                key = key,
                sources = chunkSources,
                deferred = deferred,
                expiresAtMs = expiresAtMs,
                mode = mode,
            )
            // putIfAbsent returns null only when this call did the insertion.
            if (concurrentEntries.putIfAbsent(cacheKey, freshEntry) == null) {
                return deferred
            }
            // Another thread inserted a value first; loop to reuse it.
        }
    }

    companion object {
        /**
         * 在 concurrentEntries 中按 PREREAD -> NORMAL 的优先级查找，命中的条目会被移除。
         */
        fun <T> lookupCache(
            cache: ChunkPreloadCache<T>,
            headers: Map<String, String>?,
            body: JsonObject?,
        ): CacheResult<T>? {
            // Expired concurrent entries are evicted first, although the finders below still check
            // expiry because other threads can insert or evict in between. The labels passed to
            // buildResult only appear in the log.
            val now = System.currentTimeMillis()
            cache.evictConcurrentExpired(now)
            val queryString = lazy { requestDigest(headers, body) }
            val preread = PreloadMode.PREREAD
            // Exact digest keys are tried before chunk-source matches within each mode.
            findExactEntry(cache, now, queryString, preread)?.let { (key, entry) ->
                return buildResult(true, cache, preread, "default", key, entry)
            }
            findMatchingConcurrentEntry(cache, now, headers, body, preread)?.let { (key, entry) ->
                return buildResult(true, cache, preread, "custom", key, entry)
            }
            val normal = PreloadMode.NORMAL
            findExactEntry(cache, now, queryString, normal)?.let { (key, entry) ->
                return buildResult(true, cache, normal, "default", key, entry)
            }
            findMatchingConcurrentEntry(cache, now, headers, body, normal)?.let { (key, entry) ->
                return buildResult(true, cache, normal, "custom", key, entry)
            }
            ChunkDebugLog.log {
                "Chunk preload cache miss for requestQuery=${queryString.value} (explicit=true) entries=${cache.concurrentEntries.size}"
            }
            return null
        }

        /**
         * Returns the first qualifying entry in HashMap iteration order, which is unspecified, so
         * when several chunk-source entries match, any one of them may be chosen. Callers must
         * hold the instance lock.
         */
        private fun <T> findMatchingEntry(
            cache: ChunkPreloadCache<T>,
            now: Long,
            headers: Map<String, String>?,
            body: JsonObject?,
            mode: PreloadMode,
        ): CacheEntry<T>? =
            cache.entries.values.firstOrNull { entry ->
                entry.mode == mode &&
                    !entry.sources.isNullOrEmpty() &&
                    now <= entry.expiresAtMs &&
                    cache.queryString(body, entry.sources, headers) == entry.key
            }

        /**
         * Returns the map key along with the entry because buildResult removes by map key, and
         * entry.key lacks the mode prefix.
         */
        private fun <T> findMatchingConcurrentEntry(
            cache: ChunkPreloadCache<T>,
            now: Long,
            headers: Map<String, String>?,
            body: JsonObject?,
            mode: PreloadMode,
        ): Pair<String, CacheEntry<T>>? =
            cache.concurrentEntries.entries.firstOrNull { (_, entry) ->
                entry.mode == mode &&
                    !entry.sources.isNullOrEmpty() &&
                    now <= entry.expiresAtMs &&
                    cache.queryString(body, entry.sources, headers) == entry.key
            }?.let { it.key to it.value }

        /**
         * takeIf rejects an entry stored under chunk sources and one that has already expired even
         * when the map key matches the request digest.
         */
        private fun <T> findExactEntry(
            cache: ChunkPreloadCache<T>,
            now: Long,
            queryString: Lazy<String>,
            mode: PreloadMode,
        ): Pair<String, CacheEntry<T>>? {
            val key = makeKey(mode, queryString.value)
            return cache.concurrentEntries[key]?.takeIf { entry ->
                entry.mode == mode &&
                    entry.sources.isNullOrEmpty() &&
                    now <= entry.expiresAtMs
            }?.let { key to it }
        }

        /**
         * Every call in lookupCache passes true, so each hit is removed. remove(key, entry) only
         * deletes this exact entry; the result is returned whether or not that removal succeeded.
         */
        private fun <T> buildResult(
            isMatched: Boolean,
            cache: ChunkPreloadCache<T>,
            mode: PreloadMode,
            methodName: String,
            key: String,
            entry: CacheEntry<T>,
        ): CacheResult<T> {
            if (isMatched) {
                cache.concurrentEntries.remove(key, entry)
            }
            ChunkDebugLog.log {
                "Chunk preload cache: Hit ($mode) on $methodName in concurrent map key=${entry.key} removed=$isMatched"
            }
            return CacheResult(entry.deferred, mode)
        }

        /**
         * Gives the same default and custom labels that lookupCache passes to buildResult, based
         * on whether an entry has chunk sources.
         */
        fun sourceLabel(sources: List<ChunkSourceKey>?): String =
            if (sources.isNullOrEmpty()) "default" else "custom"

        /**
         * The mode's string form and a # prefix the key, so one request cached in both modes
         * occupies two separate entries.
         */
        private fun makeKey(mode: PreloadMode, key: String): String = "$mode#$key"

        /**
         * Like hasUsableEntry but over whatever concurrent map is passed in; it does not check
         * expiry either.
         */
        fun <T> hasUsableEntryIn(
            map: ConcurrentHashMap<String, CacheEntry<T>>,
            mode: PreloadMode,
        ): Boolean = map.values.any { it.mode == mode && it.sources.isNullOrEmpty() }

        /**
         * Strings are hashed as UTF-8 bytes.
         */
        private fun updateDigest(digest: MessageDigest, value: String) {
            digest.update(value.toByteArray(Charsets.UTF_8))
        }

        /**
         * Feeds the same canonical form as describeJson straight into the digest without building
         * a string, except that object keys are quoted; e.g. {"b":1,"a":2} is hashed as
         * {"a":2,"b":1}.
         */
        private fun updateDigestWithJson(element: JsonElement, digest: MessageDigest) {
            when (element) {
                is JsonNull -> updateDigest(digest, "null")
                is JsonPrimitive -> updateDigest(digest, element.toString())
                is JsonArray -> {
                    updateDigest(digest, "[")
                    element.asJsonArray.forEachIndexed { idx, child ->
                        if (idx > 0) updateDigest(digest, ",")
                        updateDigestWithJson(child, digest)
                    }
                    updateDigest(digest, "]")
                }
                is JsonObject -> {
                    updateDigest(digest, "{")
                    element.asJsonObject.entrySet()
                        .sortedBy { it.key }
                        .forEachIndexed { index, (key, value) ->
                            if (index > 0) updateDigest(digest, ",")
                            updateDigest(digest, "\"")
                            updateDigest(digest, key)
                            updateDigest(digest, "\":")
                            updateDigestWithJson(value, digest)
                        }
                    updateDigest(digest, "}")
                }
                else -> updateDigest(digest, element.toString())
            }
        }

        /**
         * Hashes "q:", the headers as key=value pairs joined by &, "|b:", then the canonical body.
         * A null header map and an empty one give the same digest, and so do a null body and an
         * empty one.
         */
        fun requestDigest(
            headers: Map<String, String>?,
            body: JsonObject?,
        ): String {
            val digest = MessageDigest.getInstance("SHA-256")
            updateDigest(digest, "q:")
            var firstHeader = true
            if (!headers.isNullOrEmpty()) {
                // A SortedMap is taken in its own order; any other map is sorted by key, so header
                // insertion order never changes the digest.
                val sortedEntries = if (headers is SortedMap) {
                    headers.entries
                } else {
                    headers.entries.sortedBy { it.key }
                }
                for (entry in sortedEntries) {
                    if (!firstHeader) updateDigest(digest, "&") else firstHeader = false
                    updateDigest(digest, entry.key)
                    updateDigest(digest, "=")
                    updateDigest(digest, entry.value)
                }
            }
            updateDigest(digest, "|b:")
            // An empty body is skipped like a null one, so {} and no body produce the same key.
            if (body != null && body.size() > 0) {
                updateDigestWithJson(body, digest)
            }
            // The returned hex string is SHA-256 applied twice.
            val bytes = MessageDigest.getInstance("SHA-256").digest(digest.digest())
            // Each byte becomes two lowercase hex digits, high nibble first, so the 32 digest
            // bytes give 64 characters; e.g. byte 0x3A gives "3a".
            return buildString(bytes.size * 2) {
                for (byte in bytes) {
                    append(((byte.toInt() shr 4) and 0xf).toString(16))
                    append((byte.toInt() and 0xf).toString(16))
                }
            }
        }
    }
}
