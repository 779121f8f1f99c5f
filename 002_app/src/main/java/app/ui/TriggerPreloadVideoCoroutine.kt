/*
 * Preloads non-photo videos from the image preload service's item list once image preloads have
 * settled. It either polls under service.lock until no item is in START or a time budget runs out,
 * or sleeps a fixed delay. It then snapshots, filters, caps and dedupes the items and asks
 * AudioPreloader to preload each uncached one up to a size limit.
 */
package app.ui

import com.bytedance.crash.Npth
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import kotlinx.coroutines.delay
import kotlin.math.max

suspend fun triggerPreloadVideo(service: ImagePreloadManager) {
    try {
        val settings = ExploreConfigHolder.settings()
        // Seconds become milliseconds with negatives clamped: 1.5 gives 1500 ms and at most 15
        // polls of 100 ms, while 0 or less takes the fixed delay branch.
        val maxWaitMs = (max(settings.waitImagePreloadMaxSecond, 0.0) * 1000).toLong()
        if (maxWaitMs > 0) {
            val tickMs = 100L
            var waited = 0L
            var prepared = false

            // Wait until no preload item is still starting, or the wait budget runs out.
            while (waited < maxWaitMs) {
                val hasStart =
                    synchronized(service.lock) {
                        service.preloadItems.any { it.state == PreloadStatus.START }
                    }
                if (!hasStart) {
                    prepared = true
                    break
                }
                delay(tickMs)
                waited += tickMs
            }

            service.imageCache
                .logInfo(
                    "triggerPreloadVideo wait covers, done=" +
                        prepared +
                        ", waitedMs=" +
                        waited +
                        ", maxWaitMs=" +
                        maxWaitMs
                )
        } else {
            val delayTimeSecond = settings.delayTimeSecond
            val delayMs = (max(delayTimeSecond, 0.0) * 1000).toLong()
            if (delayMs > 0L) {
                delay(delayMs)
            }
        }

        val allItems =
            synchronized(service.lock) {
                // Copied under the lock so the filtering below works on a stable list.
                ListUtils3.snapshot(service.preloadItems)
            }

        // Items with a null aweme compare as null, not false, and are dropped.
        val filtered = allItems.filter { it.aweme?.isPhotoMode() == false }
        // When any PRELOAD item exists and shouldDisable returns true, every PRELOAD item is
        // removed below.
        val allowReuse =
            filtered.any { it.type == ImagePreloadType.PRELOAD.value } &&
                ExperimentHelper6.shouldDisable(
                    settings.disableOnPreload,
                    PreloadPerfHolder.perfConfig.value,
                    "explore_video_preload_config"
                )
        val finalItems =
            filtered.filterNot { item ->
                item.type == ImagePreloadType.PRELOAD.value && allowReuse
            }

        val preloadVideoCount = settings.preloadVideoCount
        // A negative count clamps to 0, giving an empty list and an early return.
        val preloadList = ListUtils3.take(finalItems, max(preloadVideoCount, 0))
        if (preloadList.isEmpty()) {
            return
        }

        val limit = max(settings.preloadVideoSizeKBs, 0)
        // Kilobytes become bytes, so 800 gives 819200; a limit of 0 makes the check below skip
        // every item.
        val maxBytes = limit * 1024
        val seen = HashSet<String?>()
        // Keeps the first item per aid; items whose aid is null share one key, so only the first
        // of them survives.
        val uniqueList = preloadList.filter { seen.add(it.aweme?.getAid()) }

        for (item in uniqueList) {
            val targetAweme = item.aweme ?: continue
            try {
                if (!AudioPreloader.isCached(targetAweme) && AudioPreloader.cachedSize(targetAweme) < maxBytes && maxBytes > 0) {
                    AudioPreloader.preload(maxBytes, targetAweme)
                    if (item.type == ImagePreloadType.PRELOAD.value) {
                        val aid = targetAweme.getAid()
                        PreloadReporter.report(2, item.type, targetAweme, aid)
                    }
                }
            } catch (e: Exception) {
                // Caught per item so one failure does not stop the rest of the list.
                service.imageCache.warn("preload video, error, aid = ${targetAweme.getAid()}", e)
            }
        }
    } catch (t: Exception) {
        service.imageCache.logError("triggerPreloadVideo error", t)
        Npth.reportBizException("explore", t, "trigger preload video error", MapUtils2.reportExtras())
    }
}
