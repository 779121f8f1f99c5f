/*
 * Turns media-session transport commands into calls on a BgPlayController, and makes sure each
 * controller call runs on the main thread. Skip commands check the controller's ability config
 * first. When moving to another track is not allowed, they fall back to fast forward or rewind,
 * and with no config they do nothing. Custom actions reuse the same fast-forward and rewind paths.
 */
package app.ui

import android.os.Bundle
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import com.bytedance.bpea.transmit.delegate.BPEAHandler

class BgPlayMediaCallback(
    val controller: BgPlayController,
) : MediaSessionCompat.Callback() {

    val handler = BPEAHandler(Looper.getMainLooper())

    override fun onPlay() = runOnMainThread { controller.play() }

    override fun onPause() = runOnMainThread { controller.pause() }

    /**
     * If both next-track and fast-forward are allowed, next track is chosen. If neither is
     * allowed, the command is dropped.
     */
    override fun onSkipToNext() {
        val config = controller.abilityConfig ?: return
        when {
            config.canPlayNext -> runOnMainThread { controller.playNext() }
            config.canPlayFastForward -> onFastForward()
        }
    }

    override fun onSkipToPrevious() {
        val config = controller.abilityConfig ?: return
        when {
            config.canPlayPrevious -> runOnMainThread { controller.playPrevious() }
            config.canPlayFastBackWard -> onRewind()
        }
    }

    override fun onSeekTo(pos: Long) = runOnMainThread { controller.seek(pos) }

    override fun onFastForward() = runOnMainThread { controller.fastForward() }

    override fun onRewind() = runOnMainThread { controller.fastBackward() }

    /**
     * Stop is ignored, so the controller gets no call for it.
     */
    override fun onStop() {}

    /**
     * Any other action string, including null, is ignored.
     */
    override fun onCustomAction(action: String?, extras: Bundle?) {
        when (action) {
            "FAST_FORWARD" -> onFastForward()
            "REWIND" -> onRewind()
        }
    }

    /** Runs the block right away on the main thread, otherwise posts it to the main-thread handler. */
    fun runOnMainThread(function: () -> Unit) {
        if (Looper.getMainLooper() == Looper.myLooper()) function() else ViewUtils.post(handler, Runnable { function() })
    }
}
