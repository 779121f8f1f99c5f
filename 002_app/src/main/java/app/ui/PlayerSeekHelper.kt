/*
 * Pauses the editor player while it plays, and starts seeks whose listener fires once, either from
 * the player or from a 4000 ms fallback that passes -1.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.INLEListenerSeek

class PlayerSeekHelper(private val playerProvider: EditorHost3?) {

    fun pausePlayback() {
        playerProvider?.player?.takeIf { it.isPlaying }?.pause(false)
    }

    fun seek(ms: Long, listener: INLEListenerSeek, isFrame: Boolean, isMain: Boolean) {
        val innerListener = OnceSeekListener(listener, isMain)
        if (isFrame) {
            playerProvider?.player?.seekToFrame(ms, innerListener)
        } else {
            // A seek that is not by frame first converts ms through TrackUtils.toSeekTime. If the
            // provider or its player is null, no seek starts, but the fallback still fires.
            playerProvider?.player?.seekTo(TrackUtils.toSeekTime(ms), innerListener)
        }
        // Fallback in case the player never reports the seek
        MainHandler3.postDelayed(4000L) { innerListener.onSeekDone(-1) }
    }
}
