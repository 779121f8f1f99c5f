/*
 * Caches face-detection results per key as Deferred tasks, so a detection started early by prewarm
 * can later be awaited by detectFaceBound or read without starting work by reuseFaceBound. Tasks
 * run on a private Default-dispatcher scope. The key-to-task map is only touched inside
 * synchronized(lock), and LinkedHashMap insertion order makes the oldest key the first evicted
 * once 20 entries are held. When a cached task turns out to be cancelled, detectFaceBound drops
 * that entry and starts a fresh detection for the same bitmap. Waits follow faceDetectTimeoutMs
 * from the config, where zero or negative means no limit.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.FaceBoundStruct
import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 人脸定位结果缓存
 *
 * 预热时后台开始检测，获取时直接复用结果。
 * Fallback 链路：缓存命中等待 → inline detectFaceResult → null
 *   - 缓存命中但 Job 已取消 → fallback 到 inline detection
 *   - 无缓存 Key → inline detectFaceResult
 *   - 无图片 → null
 *
 * 线程安全：`cache` 由 `lock` 保护，所有读写操作均在 `synchronized(lock)` 内执行。
 */
object FaceBoundCache {

    /**
     * SupervisorJob keeps one failed detection from cancelling the scope or the other cached
     * tasks.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    private val lock = Any()
    /**
     * putCache removes a key before re-adding it, so a re-put key moves to the end and is evicted
     * last.
     */
    private val cache = LinkedHashMap<String, Deferred<FaceDetectResult?>>()

    /** 清除所有缓存条目并取消进行中的任务，释放内存 */
    fun clearAll() {
        synchronized(lock) {
            for (deferred in cache.values) {
                // Anyone still awaiting a cancelled task gets CancellationException, which
                // detectFaceBound handles by detecting inline.
                deferred.cancel()
            }
            cache.clear()
        }
    }

    /**
     * 后台检测人脸定位结果并缓存
     */
    fun prewarm(bitmap: Bitmap?, prewarmKey: String?) {
        if (!VisualSearchConfigHolder.config.value.enableFaceDetect) return
        if (prewarmKey == null || bitmap == null) {
            logDebug { "face bound prewarm skipped: hasKey=${prewarmKey != null}, hasBitmap=${bitmap != null}" }
            return
        }
        // The check and the start happen under one lock, so concurrent prewarms for the same key
        // start only one detection.
        val shouldPrewarm = synchronized(lock) {
            if (cache.containsKey(prewarmKey)) {
                false
            } else {
                val deferred = scope.async {
                    detectFaceResult(bitmap)
                }
                putCache(prewarmKey, deferred)
                true
            }
        }
        if (shouldPrewarm) {
            logDebug { "face bound prewarm started: key=$prewarmKey, input=${bitmap.width}x${bitmap.height}" }
        } else {
            logDebug { "face bound prewarm skipped: already started, key=$prewarmKey" }
        }
    }

    /**
     * Callers must already hold lock. With 20 entries and a new key, the loop evicts the oldest
     * entry, leaving 19, and the insert brings the size back to 20.
     */
    private fun putCache(key: String, deferred: Deferred<FaceDetectResult?>) {
        cache.remove(key)
        while (cache.size >= MAX_CACHE_SIZE) {
            val firstKey = cache.keys.firstOrNull() ?: break
            val evicted = cache.remove(firstKey)
            // The evicted task is cancelled so its detection stops once nothing can reach it.
            evicted?.cancel()
        }
        cache[key] = deferred
    }

    /**
     * 获取检测结果：
     * - 命中缓存：等待提前启动的检测完成（配置了超时时有超时）
     * - 未命中缓存：inline 调用 detectFaceResult
     */
    suspend fun detectFaceBound(
        bitmap: Bitmap?,
        cacheKey: String?,
        sessionId: String?
    ): FaceBoundStruct? {
        // 功能被动态配置关闭
        if (!VisualSearchConfigHolder.config.value.enableFaceDetect) {
            logDebug { "face bound skipped: enableFaceDetect=false, sessionKey=$sessionId" }
            return null
        }

        if (cacheKey != null) {
            val cached = synchronized(lock) { cache[cacheKey] }
            if (cached != null) {
                // True means the result is already available; false means this call will wait for
                // the running detection.
                val isFromWarmup = cached.isCompleted
                logDebug { "face bound cache hit: key=$cacheKey, waiting=${!isFromWarmup}, sessionKey=$sessionId" }
                try {
                    return awaitFaceBoundResult(cached, cacheKey, sessionId)
                } catch (e: CancellationException) {
                    // Rethrows if the calling coroutine itself was cancelled; only a cancelled
                    // cached task falls through to the fallback.
                    currentCoroutineContext().ensureActive()
                    // 缓存任务被取消 → 清理缓存条目，fallback 到 inline detection
                    synchronized(lock) {
                        // The identity check leaves alone any newer task that another caller
                        // stored under the same key.
                        if (cache[cacheKey] === cached && cached.isCancelled) {
                            cache.remove(cacheKey)
                        }
                    }
                    logDebug { "face bound task cancelled, detect inline, key=$cacheKey" }
                }
            }
        }

        // 未命中缓存或缓存已取消 → inline detection（但优先复用已存在的 prewarm deferred）
        if (bitmap == null) return null
        // The lookup is repeated under the lock because another caller may have stored a task
        // since the cancelled one was removed, and reusing it avoids a second detection.
        val deferred = synchronized(lock) {
            val existing = cacheKey?.let { cache[it] }
            if (existing != null) {
                existing
            } else {
                val newDeferred = scope.async {
                    detectFaceResult(bitmap)
                }
                // With no key, the new task is awaited but not cached.
                if (cacheKey != null) {
                    putCache(cacheKey, newDeferred)
                }
                newDeferred
            }
        }
        // 使用与缓存命中一致的超时处理
        return awaitFaceBoundResult(deferred, cacheKey, sessionId)
    }

    /**
     * 复用人脸信息：仅读缓存，不发起检测。
     */
    suspend fun reuseFaceBound(cacheKey: String?): FaceBoundStruct? {
        if (cacheKey == null) return null
        val cached = synchronized(lock) { cache[cacheKey] }
        logDebug { "face bound reuse: key=$cacheKey, hit=${cached != null}" }
        if (cached == null) return null
        return try {
            val timeoutMs = VisualSearchConfigHolder.config.value.faceDetectTimeoutMs
            // When the limit passes, withTimeoutOrNull gives null, so reuse returns null without
            // logging.
            if (timeoutMs > 0) {
                withTimeoutOrNull(timeoutMs) { cached.await()?.faceBound }
            } else {
                cached.await()?.faceBound
            }
        } catch (e: CancellationException) {
            currentCoroutineContext().ensureActive()
            null
        }
    }

    private suspend fun awaitFaceBoundResult(
        deferred: Deferred<FaceDetectResult?>,
        cacheKey: String?,
        sessionId: String?
    ): FaceBoundStruct? {
        val timeoutMs = VisualSearchConfigHolder.config.value.faceDetectTimeoutMs
        if (timeoutMs <= 0) {
            val result = deferred.await()
            FaceBoundLogger.log(result, sessionId)
            return result?.faceBound
        }

        // withTimeoutOrNull returns null both on timeout and when detection itself yields null, so
        // this flag tells the two apart.
        val completed = BooleanRef()
        val result = withTimeoutOrNull(timeoutMs) {
            val awaited = deferred.await()
            completed.element = true
            awaited
        }
        // Example: with a limit of 500 ms and detection still running, completed stays false and a
        // result with errorCode 1 and cost 500 is logged.
        if (!completed.element) {
            logDebug { "face bound cache wait timeout: key=$cacheKey, timeoutMs=$timeoutMs, sessionKey=$sessionId" }
            // 等待超时，以 errorCode=1 记录
            FaceBoundLogger.log(FaceDetectResult(null, 1, timeoutMs), sessionId)
            return null
        }
        FaceBoundLogger.log(result, sessionId)
        return result?.faceBound
    }

    /**
     * Upper bound on cached tasks, enforced by putCache.
     */
    private const val MAX_CACHE_SIZE = 20
}
