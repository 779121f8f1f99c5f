/*
 * Links bar changes to the player: each change seeks, with 0 mapped to 1, and then starts
 * playback.
 */
package app.ui

import android.media.MediaPlayer

class SoundTrackProgressListener(val view: SlowMotionSoundTrackView) :
    OnProgressChangeListener {
    override fun onStartTracking(position: Int) {
    }

    override fun onProgressChanged(progress: Int, formatProgress: Int) {
        view.withPlayer {
            seekTo(if (progress == 0) 1 else progress)
        }
        view.withPlayer(MediaPlayer::start)
    }
}
