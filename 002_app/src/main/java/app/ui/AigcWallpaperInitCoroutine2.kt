/*
 * Coroutine body that feeds the manage dialog view model's event flow into a collector adapter,
 * suspending while events arrive; with no view model or flow, it ends the trace section at once
 * and returns without collecting.
 */
package app.ui

import Y.FluencyCollectAdapter

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog.anchor.AigcWallpaperManageDialog

import kotlinx.coroutines.CoroutineScope

class AigcWallpaperInitCoroutine2(private val dialog: AigcWallpaperManageDialog) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("AigcWallpaperManageDialog@ece7.initViewModel$2")
        val eventFlow = dialog.viewModel?.eventFlow
        if (eventFlow == null) {
            TraceLogger.end("AigcWallpaperManageDialog@ece7.initViewModel$2")
            return
        }
        eventFlow.collect(FluencyCollectAdapter(dialog, 35))
    }
}
