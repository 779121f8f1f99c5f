/*
 * Waits delayMs, then preloads audio for up to preloadAudioCount candidate awemes, each capped at
 * preloadAudioSizeKBs kilobytes. Awemes are filtered and mapped before the count limit applies. An
 * aid is preloaded only the first time it enters PreloadedAidCache.aidSet. A failure in one
 * preload is logged without stopping the rest.
 */
package app.ui

import com.bytedance.crash.Npth
import com.ss.android.ugc.aweme.feed.model.Aweme

// 文件路径 app/ui/SlideEndMusicPreloadAction.kt
suspend fun scheduleSlideEndMusicPreload(
    delayMs: Long,
    service: ImagePreloadManager,
    awemes: List<Aweme>
) {
    TraceLogger.begin("ImagePreloadService@a19d.scheduleSlideEndMusicPreload$1")
    // The delay runs even when awemes is empty, and the trace span stays open across the
    // suspension.
    kotlinx.coroutines.delay(delayMs)
    if (awemes.isNotEmpty()) {
        try {
            val config = PreloadMusicConfigs.lazyConfig.value
            // Negative config values become 0. A count or size of 0 means nothing is preloaded.
            val maxCount = config.preloadAudioCount.coerceAtLeast(0)
            val preloadSizeKB = config.preloadAudioSizeKBs.coerceAtLeast(0)
            val toPreload = awemes.asSequence()
                .filter(::isSlideEndMusicCandidate)
                .map(::toSlideEndMusicAweme)
                .take(maxCount)
                .toList()
            if (toPreload.isNotEmpty() && preloadSizeKB > 0) {
                toPreload.forEach { music ->
                    val aid = music.aid
                    // Each aid is preloaded at most once
                    if (aid != null && PreloadedAidCache.aidSet.add(aid)) {
                        try {
                            // The size is converted from KB to bytes, so a configured 256 becomes
                            // 262144.
                            AudioPreloader.preload(preloadSizeKB * 1024, music)
                        } catch (e: Exception) {
                            ErrorLogger.log(e)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Errors in the config or the sequence are logged and also reported as a business
            // exception.
            service.imageCache.logError("preloadMusicOnSlideEnd error", e)
            Npth.reportBizException("explore", e, "trigger preload photo audio error", MapUtils.createMap())
        }
    }
    TraceLogger.end("ImagePreloadService@a19d.scheduleSlideEndMusicPreload$1")
}
