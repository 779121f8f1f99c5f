/*
 * Animation listener that turns looping off after a configured count. It hands release events to
 * EventTaskRunner.postTask and pause events to EventTaskRunner.runTask. All other callbacks do
 * nothing.
 */
package app.ui

import kotlin.jvm.internal.AwS572S0100000_38_I1

/**
 * 循环次数监听器
 */
class LoopCountListener(val config: ArtifactCleaner, val target: AnimationTarget2) : AnimationListener {
    override fun onStart(event: AnimationFrameEvent) {}
    override fun onRepeat(event: AnimationEvent3) {}
    override fun onFrame(event: AnimationEvent3) {}
    override fun onStop(event: AnimationEvent3) {}
    override fun onTimeUpdate(event: AnimationTimeEvent) {}
    override fun onRelease(event: AnimationErrorEvent) {
        EventTaskRunner.postTask(AwS572S0100000_38_I1(event, 388))
    }
    override fun onResume(event: AnimationEvent3) {}
    override fun onEnd(event: AnimationEvent3) {}
    override fun onSeek(event: AnimationEvent3) {}
    override fun onPause(event: AnimationErrorEvent) {
        EventTaskRunner.runTask(AwS572S0100000_38_I1(event, 387))
    }
    override fun onBuffer(event: AnimationEvent3) {}
    override fun onProgress(event: AnimationEvent3) {
        val loopCount = config.loopCount ?: return
        if (loopCount <= 1) return
        // playCount lives in config and counts progress callbacks. If it starts at 0 and loopCount
        // is 3, the second call reaches 2 and disables looping. A null loopCount or one of 1 or
        // less never changes looping.
        if (config.playCount.incrementAndGet() >= loopCount - 1) {
            target.player.setLoop(false)
        }
    }
}
