package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlinx.coroutines.delay

/** Preloads the full-page images of the given awemes after the given delay. */
suspend fun slideEndPreloadContinuation(
    delayMs: Long,
    service: ImagePreloadManager,
    awemes: List<Aweme>,
) {
    TraceLogger.beginSection("ImagePreloadService@a19d.scheduleSlideEndFullpageImagePreload\$job\$1")
    // If the coroutine is cancelled during this wait, the preload never starts.
    delay(delayMs)
    ImagePreloadManager.preloadSlideEndAwemes(awemes)
    TraceLogger.endSection("ImagePreloadService@a19d.scheduleSlideEndFullpageImagePreload\$job\$1")
}
