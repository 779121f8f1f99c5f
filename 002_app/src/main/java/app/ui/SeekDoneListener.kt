package app.ui

import com.bytedance.ies.nle.editor_jni.INLEListenerSeek
import kotlin.math.abs

private const val SYNC_TOLERANCE_MS = 80L

/**
 * Called when a seek completes. Pauses the player when it landed close enough
 * to the target time; otherwise keeps playback going if the panel is playing.
 */
class SeekDoneListener(
    val presenter: FullScreenPresenter,
    val targetTime: Int
) : INLEListenerSeek {

    /**
     * The seek status is ignored, and nothing happens without a player. Target 1000, time 1050:
     * diff 50 is within tolerance, so pause; time 1100 stops playback if playing.
     */
    override fun onSeekDone(status: Int) {
        val currentPlayTime = presenter.getEditorContext()?.player?.time ?: return
        val diff = abs(targetTime - currentPlayTime)

        if (diff <= SYNC_TOLERANCE_MS) {
            presenter.getEditorContext()?.player?.pause(false)
            presenter.postAction { LoadControl9 }
        } else if (presenter.getStates().playState == PlayState3.PLAY) {
            presenter.getEditorContext()?.player?.setPlaying(false)
        }
    }
}
