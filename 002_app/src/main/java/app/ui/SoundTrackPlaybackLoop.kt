/*
 * Polls the view's player until release, stopping playback once the position reaches stopPosition
 * and otherwise running playbackStep on the main thread; illegal-state errors do not end the loop.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SlowMotionSoundTrackView.playbackLoop() {
    while (!released) {
        try {
            mediaPlayer?.let { player ->
                if (player.isPlaying) {
                    if (player.currentPosition >= stopPosition) player.stop()
                    else withContext(Dispatchers.Main) {
                        playbackStep(player)
                    }
                }
            }
        } catch (e: IllegalStateException) {
            // keep polling
        }
    }
}
