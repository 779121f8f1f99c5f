/*
 * Feeds every wallpaper background color emission to a ShadowColorCollector built from the adapter
 * and colorIndex, with trace markers around the suspended collection.
 */
package app.ui

import com.ss.android.ugc.aweme.im.customize.api.ui.wallpaper.IChatWallpaperAbility

/**
 * 协程入口：`backgroundColors().collect(collector)`。
 */
private class ChatRoomShadowCornerSubscribe(
    private val ability: IChatWallpaperAbility,
    private val adapter: ShadowColorAdapter,
    private val colorIndex: Int,
) {
    @Suppress("UNUSED")
    suspend fun subscribe() {
        TraceLogger.begin("ChatRoomPanelAssemV2@57db.subscribeToShadowCornerColor\$1")
        try {
            ability.backgroundColors().collect(ShadowColorCollector(adapter, colorIndex))
        } finally {
            // Because this is in finally, cancelling the coroutine still ends the trace section.
            TraceLogger.end("ChatRoomPanelAssemV2@57db.subscribeToShadowCornerColor\$1")
        }
    }
}
