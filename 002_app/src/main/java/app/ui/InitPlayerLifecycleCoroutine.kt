/*
 * While the fragment is at least STARTED, polls the playback position and hands each reading to
 * the fragment's onTrackMoveTime. The positions come from a flow that FlowUtils wraps and runs on
 * DispatcherHolder.dispatcher. Leaving STARTED cancels the collection, and returning to STARTED
 * restarts it with a fresh polling loop.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ss.android.ugc.gamora.editorpro.capabilities.audio.beats.ui.AudioBeatsPanelFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

suspend fun initPlayer(fragment: AudioBeatsPanelFragment) {
    TraceLogger.begin("AudioBeatsPanelFragment@8e62.initPlayer$1")
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        TraceLogger.begin("AudioBeatsPanelFragment@8e62.initPlayer$1$1")
        FlowUtils.onDispatcher(
            FlowUtils.wrap(
                // Emits the current position every 20 ms while the player is playing
                flow {
                    TraceLogger.begin("AudioBeatsPanelFragment@8e62.flowTrackMoveTime$1")
                    // The loop has no exit of its own; it ends only when repeatOnLifecycle cancels
                    // the block, which the delay observes.
                    while (true) {
                        val editorContext = fragment.editorContext
                        if (editorContext != null) {
                            val player = editorContext.getPlayer()
                            if (player != null && player.isPlaying()) {
                                emit(fragment.getCurrentPosition())
                            }
                        }
                        // The delay runs even when nothing was emitted, so a missing context or a
                        // paused player is rechecked every 20 ms, about 50 checks a second.
                        delay(20L)
                    }
                }
            ),
            DispatcherHolder.dispatcher
        ).collect { position ->
            fragment.onTrackMoveTime(position)
        }
        TraceLogger.end("AudioBeatsPanelFragment@8e62.initPlayer$1$1")
    }
    TraceLogger.end("AudioBeatsPanelFragment@8e62.initPlayer$1")
}
