/*
 * Waits if asked, asks PoiDetailPreloadManager to preload POI details for the aweme, then drops
 * the preload task stored under taskKey.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlinx.coroutines.delay

/**
 * 触碰锚点后的延迟预加载续体。
 */
suspend inline fun triggerPreloadWhenAnchorTouch(
    delayMillis: Long?,
    sourceTag: String,
    aweme: Aweme?,
    anchorType: String,
    taskKey: String
) {
    // A null or non-positive delay skips the wait.
    if (delayMillis != null && delayMillis > 0) {
        delay(delayMillis)
    }
    try {
        PoiDetailPreloadManager.preloadPoiDetail(aweme, sourceTag, anchorType)
    } catch (e: Exception) {
    }
    // This runs after any swallowed preload Exception, but not if the delay is cancelled.
    PoiDetailPreloadManager.preloadTasks.remove(taskKey)
}
