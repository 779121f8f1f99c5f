/*
 * Coroutine body that updates the holder's frame with false, then replaces the pending frame task:
 * the old one is cancelled and a new callback is scheduled on the render engine with frameCount.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

class FrameUpdateScheduleJob(
    private val self: EffectHolder9,
    private val frameCount: Int

) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("BaseAssetHandler@7ec4.scheduleFrameUpdate\$1")
        self.updateFrame(false)
        // Cancel the pending frame task before scheduling a new one.
        self.frameTask?.let {
            RenderEngineHolder.instance().cancelTask(it)
        }
        val frameUpdateCallback = FrameUpdateCallback(self)
        RenderEngineHolder.instance().scheduleFrame(frameCount, frameUpdateCallback)
        // Stored so the next run can cancel this callback.
        self.frameTask = frameUpdateCallback
        TraceLogger.end("BaseAssetHandler@7ec4.scheduleFrameUpdate\$1")
    }
}
