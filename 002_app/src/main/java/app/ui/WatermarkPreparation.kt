/*
 * Prepares the watermarked image for one share at most once. prepare runs under a mutex, reuses
 * WatermarkService.cachedWatermark when its key matches, and otherwise runs the watermark service
 * through runPrepareWithFallback. A null result is not remembered, so a later call tries again.
 */
package app.ui

import android.app.Activity

/**
 * 水印准备任务封装。
 * 持有待处理的原图信息及水印服务调用参数，通过 Mutex 确保准备任务在多协程间互斥执行。
 */
class WatermarkPreparation(
    activity: HostActivity,
    val image: DmCanvasSendImage,
    val input: String,
    val scene: String?,
) {
    val activity: Activity = activity
    val mutex = MutexFactory.create()
    @Volatile
    var hasResult = false
    @Volatile
    var preparedResult: PreparedWatermark? = null
    /**
     * Read and set by AiCanvasShareOpener.resumePreparation under this object's monitor; prepare
     * itself never reads it.
     */
    @Volatile
    var prepareStarted = false

    suspend fun prepare(): PreparedWatermark? {
        // The lock is taken before try, and the unlock sits in finally, so every early return
        // releases the mutex.
        mutex.lock()
        try {
            if (hasResult) {
                return preparedResult
            }

            var prepared: PreparedWatermark? = null
            val sourceUrl = WatermarkService.chosenSource(input, image)
            if (sourceUrl.isNotBlank()) {
                val probeKey = WatermarkCacheKey(sourceUrl, image.width, image.height, scene)
                val cached = WatermarkService.cachedWatermark
                // Only the key decides whether the cached entry counts as a hit.
                prepared = if (cached != null && cached.key == probeKey) cached.prepared else null
                val outcome = if (prepared == null) "probe_miss" else "probe_hit"
                WatermarkService.logProbe("share_panel", outcome, probeKey, cached?.key)
            }

            if (prepared != null) {
                preparedResult = prepared
                hasResult = true
                return prepared
            }

            preparedResult = WatermarkService.runPrepareWithFallback(activity) {
                WatermarkService.prepareWatermark(activity, image, input, true, "share_panel", scene)
            }
            // A null result leaves hasResult false, so the next caller repeats the preparation
            // instead of getting null from the cache.
            hasResult = preparedResult != null
            return preparedResult
        } finally {
            mutex.unlock()
        }
    }
}
