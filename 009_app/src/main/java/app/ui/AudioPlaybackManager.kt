/*
 * Wraps one shared MediaPlayer behind a playback interface keyed by a play id. play() clears the
 * previous state, records the caller's id and listeners, and then prepares the URL. On the main
 * thread it prepares it directly; on any other thread it posts a prepare task to a main-looper
 * handler. pause, resume and stop act only when the given id matches currentId, and each writes a
 * new state into playbackState, which is also exposed as playbackStateFlow. lastPositionMs keeps
 * reported positions from moving backwards until reset or stop clears it.
 */
package app.ui

import android.media.MediaPlayer
import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler

object AudioPlaybackManager : PanelTracker3 {

    /**
     * Starts as an empty string, so a null id passed to pause, resume or stop does not match until
     * play(null) has run.
     */
    var currentId: String? = ""

    /**
     * Built once when the object is first used; the completion, prepared and error handlers are
     * attached here and are not replaced later in this file.
     */
    val player = MediaPlayer().apply {
        reset()
        setOnCompletionListener(PlaybackCompletionHandler)
        setOnPreparedListener(PlaybackPreparedHandler)
        setOnErrorListener(PlaybackErrorHandler)
    }

    val playbackState: MutableStateFlow2<Any> = StateFlowFactory.create<Any>(IdleState3)
    override val playbackStateFlow: MutableStateFlow2<Any> = playbackState

    var progressListener: PlayListener? = null
    /**
     * Set true by play() and not set false anywhere in this file; before the first play, position
     * and progress return their inactive values and pause, resume and stop leave the player alone.
     */
    var isActive = false
    var currentMessage: PlayConfig? = null
    var completionCallback: ErrorListener? = null
    /**
     * Highest position handed out by getCurrentPositionMs since the last reset or stop.
     */
    var lastPositionMs = 0

    /**
     * Returns -1 before any play and 1 for an id other than the current one; otherwise it returns
     * position over duration, so 1500 ms into a 6000 ms clip gives 0.25.
     */
    override fun getProgress(playId: String?): Float {
        if (!isActive) {
            return -1f
        }
        if (playId != currentId) {
            return 1f
        }
        return (getCurrentPositionMs().toFloat() / player.duration)
    }

    override fun play(
        playId: String?,
        voiceUrl: String?,
        extra: PlayConfig?,
        playListener: PlayListener?,
        completionCallback: ErrorListener?,
    ) {
        currentMessage = null
        progressListener = playListener

        currentId = playId

        reset()
        isActive = true
        // Assigned after reset(), because reset() sets completionCallback to null and would
        // otherwise drop the new callback.
        AudioPlaybackManager.completionCallback = completionCallback
        player.apply {
            reset()
            // Stamps a copy of the extra config with the start time; a null extra leaves
            // currentMessage null.
            currentMessage = extra?.copy(startTimestamp = System.currentTimeMillis())
            // On the main thread the source is set and prepared synchronously; other threads hand
            // the same player and URL to a PlaybackPrepareTask posted on the main looper.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                try {
                    setDataSource(voiceUrl)
                    prepare()
                } catch (e: Exception) {
                }
            } else {
                ViewUtils.postToHandler(BPEAHandler(Looper.getMainLooper()), PlaybackPrepareTask(player, voiceUrl))
            }
        }
    }

    override fun pause(playId: String?) {
        if (playId != currentId) {
            return
        }

        player.apply {
            if (isActive) {
                if (isPlaying()) {
                    this.pause()
                    // Records the position and duration at the moment of pausing.
                    playbackState.value = PausedState(playId, currentPosition, duration)
                }
            }
        }
    }

    override fun notifyListUpdated(
        playId: String?,
        voiceUrls: List<*>?,
        extra: PlayConfig?,
        playListener: PlayListener?,
        itemListener: PlaylistItemListener?,
        refreshListener: ListRefreshListener?,
    ) {
    }

    override fun isPlayingState(): Boolean {
        return playbackState.value is PlayingState
    }

    /**
     * Unlike reset(), this ignores calls for another id. The player is stopped only while it is
     * playing, but the state, saved position and callback are cleared in every case.
     */
    override fun stop(playId: String?) {
        if (playId != currentId) {
            return
        }
        if (isActive) {
            if (player.isPlaying) {
                player.stop()
                player.reset()
            }
        }
        playbackState.value = IdleState3
        lastPositionMs = 0
        completionCallback = null
    }

    override fun reset() {
        if (isActive) {
            if (player.isPlaying) {
                player.stop()
                player.reset()
            }
        }
        playbackState.value = IdleState3
        lastPositionMs = 0
        completionCallback = null
    }

    override fun getCurrentPositionMs(): Int {
        if (!isActive) {
            return 0
        }
        // Clamps to the last value returned, so the position never moves backwards: if the player
        // reports 900 after 1000 was returned, 1000 is returned again and kept.
        return player.getCurrentPosition().coerceAtLeast(lastPositionMs).also { lastPositionMs = it }
    }

    override fun resume(playId: String?) {
        if (playId != currentId) {
            return
        }

        player.apply {
            if (isActive) {
                if (!isPlaying()) {
                    // The position is read before start() and turned into a start time; resuming
                    // 2000 ms into a clip at clock time T records T - 2000.
                    val currentPosition = this.currentPosition
                    start()
                    playbackState.value = PlayingState(playId, System.currentTimeMillis() - currentPosition, duration)
                }
            }
        }
    }

    override fun isRecordPanelActive(): Boolean {
        // True only when the current id is the literal record_panel.
        return currentId == "record_panel"
    }
}
