/*
 * A seek bar that plays one slice of a LifecycleCallback2 sound track. bind attaches observer to a
 * lifecycle owner, creates a MediaPlayer for the track and sets the bar's range and markers. The
 * progress listener seeks and starts playback, and playbackLoop stops it at stopPosition. All
 * player calls go through withPlayer, which does nothing when there is no player and ignores calls
 * the player's state rejects.
 */
package app.ui

import android.content.Context
import android.media.MediaPlayer
import androidx.lifecycle.LifecycleOwner
import com.bytedance.mt.protector.impl.UriProtector
import kotlinx.coroutines.Job
import music.MusicServices
import kotlin.math.max

class SlowMotionSoundTrackView(private val context: Context) : CountDownSeekBar(context, null) {

    val observer = SlowMotionSoundTrackObserver(this)

    var track: LifecycleCallback2? = null

    var job: Job? = null

    var owner: LifecycleOwner? = null

    var mediaPlayer: MediaPlayer? = null

    var stopPosition = 0

    /**
     * Set by release; playbackLoop exits once it is true, and bind never clears it.
     */
    var released = false

    /**
     * When not attached, the view releases and returns. The observer moves only when the owner
     * changes, and binding the same track again returns after that step, keeping the current
     * player.
     */
    fun bind(track: LifecycleCallback2, owner: LifecycleOwner, attached: Boolean) {
        if (!attached) {
            release()
            return
        }

        if (owner != this.owner) {
            this.owner?.lifecycle?.removeObserver(observer)
            owner.lifecycle.addObserver(observer)
            this.owner = owner
        }

        if (track == this.track) return
        withPlayer(MediaPlayer::prepare)

        this.track = track
        // MediaPlayer.create returns null when the player cannot be set up; every later withPlayer
        // call then does nothing.
        mediaPlayer = MediaPlayer.create(context, UriProtector.parse(track.soundTrackUri))
        withPlayer { seekTo(track.slowMotionProgress.toInt()) }

        // Offset plus length, for example 1000 + 5000 = 6000; playbackLoop stops the player once
        // its position reaches this value.
        stopPosition = (track.soundTrackOffset + track.soundTrackLength).toInt()
        setUpView(track)
        setOnProgressChangeListener(SoundTrackProgressListener(this))
        withPlayer(MediaPlayer::prepare)
    }

    private fun setUpView(track: LifecycleCallback2) {
        // The range starts at offset plus slow-motion progress, so offset 1000, progress 200 and
        // length 5000 give 1200 to 6000. A negative progress is clamped to zero only for the past
        // position.
        val end = (track.soundTrackOffset + track.soundTrackLength).toInt()
        setRange((track.soundTrackOffset + track.slowMotionProgress).toInt(), end)

        setMusic(track.trackStart, MusicServices.service.getMusicDuration(track.soundTrackUri))

        setTotalTime(track.musicDuration)
        setPastPosition((max(0L, track.slowMotionProgress) + track.soundTrackOffset).toInt())
        setStopPosition(track.soundTrackEnd.toInt())
    }

    /**
     * Stops the player, then sets released, cancels job and detaches from the owner; the player
     * object itself stays referenced.
     */
    fun release() = withPlayer(MediaPlayer::stop).also {
        released = true
        job?.cancel()
        track = null
        owner?.lifecycle?.removeObserver(observer)
        owner = null
    }

    fun withPlayer(block: MediaPlayer.() -> Unit) {
        mediaPlayer?.run {
            try {
                block()
            } catch (e: IllegalStateException) {
                // the player does not allow this call in its current state
            }
        }
    }
}
