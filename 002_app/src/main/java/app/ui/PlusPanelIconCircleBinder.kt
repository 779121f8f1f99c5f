/*
 * Collects wallpaper background colors into a BoundaryEmitCollector bound to the grid cell for as
 * long as this coroutine runs.
 */
package app.ui

import Y.BoundaryEmitCollector

import com.ss.android.ugc.aweme.im.customize.api.ui.wallpaper.IChatWallpaperAbility
import com.ss.android.ugc.aweme.im.pluspanel.impl.ui.grid.PlusPanelGridCell

/**
 * 协程入口：订阅壁纸背景色流并绑定到格子的图标圆形背景。
 */
private class PlusPanelIconCircleBinder(
    private val ability: IChatWallpaperAbility,
    private val cell: PlusPanelGridCell,
) {
    @Suppress("UNUSED")
    suspend fun bind() {
        TraceLogger.begin("PlusPanelGridCell@be9.bindIconCircleBackground\$1")
        try {
            // Suspends until the color flow ends or the coroutine is cancelled.
            ability.backgroundColors().collect(BoundaryEmitCollector(cell, 89))
        } finally {
            // The finally block closes the trace section on every exit path, including
            // cancellation.
            TraceLogger.end("PlusPanelGridCell@be9.bindIconCircleBackground\$1")
        }
    }
}
