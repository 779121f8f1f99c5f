/*
 * Collects wallpaper background colors into a BoundaryEmitCollector bound to the sticker banner
 * until the coroutine ends.
 */
package app.ui

import Y.BoundaryEmitCollector

import com.ss.android.ugc.aweme.im.customize.api.ui.wallpaper.IChatWallpaperAbility

/**
 * 协程入口：订阅壁纸背景色流并绑定到推荐贴纸横幅的背景。
 */
private class RecommendedStickerWallpaperBinder(
    private val ability: IChatWallpaperAbility,
    private val banner: RecommendedStickerBanner,
) {
    @Suppress("UNUSED")
    suspend fun bind() {
        TraceLogger.begin("RecommendedStickerBanner@1906.bindBackgroundToWallpaper\$1")
        try {
            // Suspends for as long as the flow keeps emitting or until the coroutine is cancelled.
            ability.backgroundColors().collect(BoundaryEmitCollector(banner, 124))
        } finally {
            // Placed in finally, so cancellation still closes the trace section.
            TraceLogger.end("RecommendedStickerBanner@1906.bindBackgroundToWallpaper\$1")
        }
    }
}
