/*
 * Keeps loaded resource buffers in two in-memory pools, a preload pool and a normal pool, each
 * created on first access. onLoadFinished marks a result loaded and files its buffer in the
 * preload pool or, through cacheBuffer, in the normal pool. getCachedBuffer reads buffers back and
 * moves a preload hit into the normal pool. trimMemory empties the normal cache and cancels active
 * group requests when experiment flags allow.
 */
package app.ui

import com.bytedance.forest.Forest
import com.bytedance.forest.experiments.ForestExperiment
import org.json.JSONObject

object MemoryCacheManager {

    /**
     * Counts first-time loads seen by onLoadFinished; every fifth one triggers a memory monitor
     * report.
     */
    var loadCount = 0

    private val normalPoolLazy = LazyFactory.create(NormalPoolFactory())
    private val preloadPoolLazy = LazyFactory.create(PreloadPoolFactory())

    val normalPool: BufferPool
        get() = normalPoolLazy.value

    val preloadPool: BufferPool
        get() = preloadPoolLazy.value

    /**
     * runCatching swallows any failure while evicting or cancelling, so a trim never throws to the
     * caller.
     */
    fun trimMemory() {
        runCatching {
            if (ForestExperiment.allowTrimMemoryCache == true) {
                normalPool.cache.evictAll()
            }
            if (ForestExperiment.allowTrimResourceGroup == true) {
                ResourceGroupRegistry.groups.forEach { (_, holder) ->
                    if (holder.request.enabled.get() == true) {
                        holder.cancelRequest()
                    }
                }
            }
        }
    }

    /**
     * When channel or bundle is blank, the key comes from query.key, and an empty key gives null;
     * otherwise the key joins name, channel and bundle, so a, c and b give a-c-b.
     */
    fun buildCacheKey(query: ResourceQuery): String? {
        if (query.info.hasChannelOrBundle()) {
            val key = query.key
            if (key.length == 0) return null
            if (query.isFrozen) {
                return "$key-false-false"
            }
            return "$key-${query.version}-false"
        }
        val info = query.info
        return "${info.name}-${info.channel}-${info.bundle}"
    }

    fun getCachedBuffer(result: ResourceResult): CachedBuffer? {
        // The preload entry is removed rather than read, so a preloaded buffer is served from that
        // pool only once before cacheBuffer offers it to the normal pool.
        if (result.query.preferPreload) {
            val pool = preloadPool
            val cacheKey = buildCacheKey(result.query)
            if (cacheKey != null) {
                val buffer = pool.cache.remove(cacheKey)
                if (buffer != null) {
                    CacheLogger.log("MemoryManager", "getCachedBuffer", "fetch from preload pool", null, false)
                    cacheBuffer(buffer)
                    return buffer
                }
            }
        }
        val pool = normalPool
        val memKey = result.query.memoryKey
        if (memKey != null) {
            val buffer = pool.cache.get(memKey)
            if (buffer != null) {
                CacheLogger.log("MemoryManager", "getCachedBuffer", "fetch from normal pool", null, false)
                return buffer
            }
        }
        return null
    }

    fun removeCachedBuffer(result: ResourceResult) {
        val pool = normalPool
        val cacheKey = buildCacheKey(result.query)
        if (cacheKey != null) {
            if (cacheKey.length != 0) {
                pool.cache.remove(cacheKey)
            }
        }
    }

    fun onLoadFinished(buffer: CachedBuffer): kotlin.Unit {
        val result = buffer.result
        // Already-loaded results return early, so repeat calls neither count nor re-cache the
        // buffer.
        if (result.loaded) return

        val count = loadCount + 1
        loadCount = count
        // When loadCount reaches 5, 10, 15 and so on, and monitoring is supported, the hook
        // receives total hits and entries across both pools.
        if (count % 5 == 0 && Forest.supportMonitorMemory) {
            val hook = MonitorHooks.monitorHook
            if (hook != null) {
                val data = JSONObject()
                data.put("loadCount", count)
                data.put("hitMemoryCount", preloadPool.cache.hitCount() + normalPool.cache.hitCount())
                data.put("inMemoryCount", preloadPool.cache.size() + normalPool.cache.size())
                val event = MonitorEvent3("MemoryManager", "onLoadCountChange", data = data)
                hook("ForestMemoryMonitor", event)
            }
        }

        result.loaded = true
        if (result.query.usePreloadPool) {
            preloadPool.put(buffer)
        } else {
            cacheBuffer(buffer)
        }
    }

    fun cacheBuffer(buffer: CachedBuffer): kotlin.Unit {
        // Buffers without a memoryKey are never cached, and keys on the experiment block list are
        // recorded on the result and reported instead of stored.
        val memKey = buffer.result.query.memoryKey ?: return

        val blockList = ForestExperiment.blockMemoryCacheList
        if (blockList != null && blockList.contains(memKey)) {
            val shortCircuit = MonitorEvent3("MemoryManager", "updateMemoryCache", "$memKey is blocked")
            buffer.result.addEvent(shortCircuit)
            CacheLogger.report(MonitorEventWrapper(shortCircuit))
            return
        }

        normalPool.put(buffer)
    }
}
