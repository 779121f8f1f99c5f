/*
 * Turns each overlay height from the holder's controller into a BrightnessOverlayState and starts
 * the holder with it while collecting.
 */
package app.ui

import X._05lu
import kotlinx.coroutines.flow.map

/**
 * `launch` 内部挂起点收集：派生 overlay flow 喂给 holder 启动器。
 */
private class BrightnessOverlayCollect(
    private val holder: BrightnessOverlayHolder,
) {
    suspend fun collect() {
        TraceLogger.begin("BrightnessOverlayBinding@206d.launchCollect\$1\$1")
        // Suspends until the wrapped flow completes, so each height h arrives at holder.start as
        // BrightnessOverlayState(h).
        _05lu.LJIILLIIL(holder.controller.overlayFlow().map { height -> BrightnessOverlayState(height) })
            .collect { state -> holder.start(state) }
        TraceLogger.end("BrightnessOverlayBinding@206d.launchCollect\$1\$1")
    }
}
