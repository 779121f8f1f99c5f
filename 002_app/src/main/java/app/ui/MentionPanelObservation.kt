/*
 * Sends wallpaper background colors, read from the controller's own ability, to a SwitchCollector
 * bound to that controller, and closes the trace section even when collection is cancelled.
 */
package app.ui

import Y.SwitchCollector

/**
 * 协程入口：订阅壁纸背景色流并交给 controller 处理。
 */
@Suppress("UNUSED")
private class MentionPanelObservation(
    private val controller: MentionPanelWallpaperController,
) {
    suspend fun observe() {
        TraceLogger.begin("MentionPanelWallpaperController@4c7a.startObservation\$1")
        try {
            controller.ability.backgroundColors().collect(SwitchCollector(controller, 56))
        } finally {
            TraceLogger.end("MentionPanelWallpaperController@4c7a.startObservation\$1")
        }
    }
}
