/*
 * Waits 50 ms, then clears the fragment's seeking flag and seeks the player to scrollX, calling
 * onSeekCompleted when the seek finishes.
 */
package app.ui

import com.ss.android.ugc.gamora.editorpro.capabilities.audio.beats.ui.AudioBeatsPanelFragment
import kotlinx.coroutines.delay

suspend fun scrollXChange(fragment: AudioBeatsPanelFragment, scrollX: Int) {
    TraceLogger.begin("AudioBeatsPanelFragment@8e62.initListeners$1\$onScrollXChange$1")
    delay(50L)
    fragment.seeking = false
    // With no editor context or no player, the flag is still cleared but no seek happens.
    val player = fragment.editorContext?.getPlayer()
    if (player != null) {
        player.seekTo(scrollX, true, { fragment.onSeekCompleted() })
    }
    TraceLogger.end("AudioBeatsPanelFragment@8e62.initListeners$1\$onScrollXChange$1")
}
