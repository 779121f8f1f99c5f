/*
 * Runs BrightnessOverlayCollect within the binder's lifecycle and starts a fresh collection each
 * time that lifecycle reaches STARTED.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

/**
 * Lifecycle 内 launch 入口：通过 binder 的 lifecycle 进入 STARTED 状态再启协程。
 */
private class BrightnessOverlayLaunchCollect(
    private val binder: LifecycleOwner,
    private val holder: BrightnessOverlayHolder,
) {
    suspend fun collect() {
        TraceLogger.begin("BrightnessOverlayBinding@206d.launchCollect\$1")
        // repeatOnLifecycle cancels the block when the lifecycle drops below STARTED, and this
        // call suspends until the owner is destroyed.
        binder.repeatOnLifecycle(Lifecycle.State.STARTED) {
            BrightnessOverlayCollect(holder).collect()
        }
        TraceLogger.end("BrightnessOverlayBinding@206d.launchCollect\$1")
    }
}
