/*
 * Collects the wallpaper's background color flow into a FlowMapAdapter that holds both the primary
 * and the secondary overlay view, with trace markers around the collection.
 */
package app.ui

import Y.FlowMapAdapter
import android.view.View

import com.ss.android.ugc.aweme.im.customize.api.ui.wallpaper.IChatWallpaperAbility

/**
 * 订阅壁纸颜色流并映射到遮罩视图。
 * `repeatOnLifecycle(STARTED)` 已经保证宿主升到 STARTED 后才启动本协程，这里只需要直接 collect。
 */
@Suppress("UNUSED")
private class ChatBottomPenetrationWallpaperCollect(
    private val ability: IChatWallpaperAbility,
    private val overlayView: View,
    private val secondaryOverlayView: View,
) {
    suspend fun collect() {
        TraceLogger.begin("ChatBottomPenetrationHelper@ed75.subscribeOverlayColorsToWallpaper\$1\$1")
        try {
            // Suspends for the lifetime of the color flow or until the coroutine is cancelled.
            ability.backgroundColors().collect(FlowMapAdapter(overlayView, secondaryOverlayView, 29))
        } finally {
            // This sits in finally, so the trace section closes on cancellation as well as on
            // normal completion.
            TraceLogger.end("ChatBottomPenetrationHelper@ed75.subscribeOverlayColorsToWallpaper\$1\$1")
        }
    }
}
