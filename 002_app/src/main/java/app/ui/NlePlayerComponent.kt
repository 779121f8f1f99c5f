/*
 * Wraps an NLE media session so the crop preview can play, pause, seek and rewind a restored
 * editor, and forwards each change to an optional state listener. bindSession must run first: it
 * stores the session, hooks the info and video-output listeners and an editor consumer onto it,
 * then restores the editor. release undoes those hooks and clears the session and the listener.
 * Before binding and after release, every player call falls through a null session and does
 * nothing, except requireMediaSession, which throws. The player is read fresh from the session's
 * playerApi on each use, and isPlaying is the only playback state kept here.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.ies.nle.editor_jni.INLEListenerCommon
import com.bytedance.ies.nle.editor_jni.INLEListenerSeek
import com.bytedance.ies.nle.editor_jni.INLEListenerVideoOutput
import com.bytedance.ies.nle.editor_jni.INLEMediaSession
import com.bytedance.ies.nle.editor_jni.INLEPlayer
import com.bytedance.ies.nle.editor_jni.INLEPurePlayer
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEEditorListener
import com.bytedance.ies.nle.editor_jni.NLESeekFlag
import com.ss.ugc.android.editor.components.base.FrameInterpolator

/**
 * Player component for the crop preview: binds an [INLEMediaSession] to an [NLEEditor]
 * and drives play, pause and seek, reporting state changes to [playerStateListener].
 */
class NlePlayerComponent(override val diContainer: DiContainer) : BaseComponent(), DiContainerOwner, NleCropApi {

    /**
     * Volatile, so a session stored or cleared on one thread is seen by readers on another; null
     * before bindSession and after release.
     */
    @Volatile private var mediaSession: INLEMediaSession? = null

    /** Editor bound to the media session. */
    override val editor: NLEEditor = NleEditorFactory.create()

    /**
     * The component itself; asPlayer and getApiComponent both hand out this same object.
     */
    private val shim: NleCropApi = this

    /** Receives play/pause state and position updates. */
    var playerStateListener: PlayerStateListener5? = null

    private var editorListener: NLEEditorListener? = null
    /**
     * Set by play and cleared by seekTo and pause; pause does nothing while it is false.
     */
    private var isPlaying = false

    /** Source handed to [frameInterpolator]. */
    private val frameSource: MessageCallback = FrameSourceAdapter(this)

    /** Frame interpolator; stopped on pause and seek. */
    private val frameInterpolator: FrameInterpolator = FrameInterpolator(frameSource)

    private val infoListener: INLEListenerCommon = InfoListener(this)

    private val videoOutputListener: INLEListenerVideoOutput = VideoOutputListener(this)

    private val player: INLEPurePlayer?
        get() = mediaSession?.playerApi

    /**
     * Same playerApi object as player, typed as INLEPlayer for the seek call that takes a
     * completion listener.
     */
    private val playerSeek: INLEPlayer?
        get() = mediaSession?.playerApi

    /** Duration of the live player divided by [MILLIS_PER_SECOND]. */
    override fun getDurationSeconds(): Long = (player?.duration ?: 0L) / MILLIS_PER_SECOND

    /** Current position of the live player divided by [MILLIS_PER_SECOND]. */
    override fun getCurrentPositionSeconds(): Long = (player?.currentPosition ?: 0L) / MILLIS_PER_SECOND

    /**
     * Binds the media session and restores [NlePlayerComponent.editor] from [editorState].
     */
    override fun attachSession(session: INLEMediaSession, editorState: String, totalDurationMs: Long) {
        bindSession(session, editorState, totalDurationMs, onAttached = {})
    }

    override fun bindSession(
        session: INLEMediaSession,
        editorState: String,
        totalDurationMs: Long,
        onAttached: () -> Unit,
    ) {
        mediaSession = session
        session.playerApi?.addOnInfoListener(infoListener)
        session.playerApi?.setVideoOutputListener(videoOutputListener)
        session.updateNLEEditor(editor)

        // Editor listener; removed again in release().
        val listener = EditorListener2(this)
        editorListener = listener
        editor.addConsumer(listener)

        // Runs after the listeners and the editor consumer are attached but before restore applies
        // editorState.
        onAttached()
        editor.restore(editorState)
    }

    override fun seekTo(timeMs: Long, seekDone: INLEListenerSeek) {
        playerStateListener?.onPlayStateChanged(PlayState3.PAUSE)
        frameInterpolator.LIZ()
        isPlaying = false
        // The time goes through msToUs first. The player calls seekDone, while onPositionChanged
        // below fires at once without waiting for it.
        playerSeek?.seekTime(
            TrackUtils.msToUs(timeMs),
            NLESeekFlag.EDITOR_SEEK_FLAG_LastSeek,
            seekDone,
        )
        playerStateListener?.onPositionChanged(timeMs, true)
    }

    override fun play() {
        // Both sides are the player's raw values divided by 1000 with integer truncation. With 100
        // and 60, 40 remains, which is under 50, so playback restarts from 0 and listeners are
        // told position 0.
        if (getDurationSeconds() - getCurrentPositionSeconds() < FINISH_TOLERANCE_SECONDS) {
            mediaSession?.playerApi?.refreshCurrentFrame()
            mediaSession?.playerApi?.seekTime(0L, NLESeekFlag.EDITOR_SEEK_FLAG_LastSeek)
            playerStateListener?.onPositionChanged(0L, false)
        }
        SystemClock.elapsedRealtime()
        playerStateListener?.onPlayStateChanged(PlayState3.PLAY)
        isPlaying = true
        player?.play()
    }

    override fun pause() {
        if (!isPlaying) return
        frameInterpolator.LIZ()
        playerStateListener?.onPlayStateChanged(PlayState3.PAUSE)
        isPlaying = false
        player?.pause()
    }

    override fun prepare() {
        player?.prepare()
    }

    override fun resume() {
        // Re-binds the video output listener.
        mediaSession?.playerApi?.setVideoOutputListener(videoOutputListener)
    }

    override fun release() {
        // Removes each hook bindSession added. The state listener is cleared too, so a later
        // bindSession needs setStateListener again.
        mediaSession?.playerApi?.removeOnInfoListener(infoListener)
        mediaSession?.playerApi?.setVideoOutputListener(null)
        editorListener?.let { editor.removeConsumer(it) }
        editorListener = null
        mediaSession = null
        playerStateListener = null
    }

    override fun setStateListener(listener: PlayerStateListener5?) {
        playerStateListener = listener
    }

    override fun skipNextSeek(skip: Boolean) {
        mediaSession?.playerApi?.skipNextSeek(skip)
    }

    override fun resetDisplay() {
        mediaSession?.mediaRuntimeApi?.setDisplayState(1.0f, 1.0f, 0.0f, 0, 0)
    }

    fun asPlayer(): NleCropApi = shim

    override fun requireMediaSession(): INLEMediaSession =
        mediaSession ?: error("NLECropComponent not initialized.")

    override fun currentMediaSession(): INLEMediaSession? = mediaSession

    override fun getApiComponent(): ApiComponent = shim

    companion object {
        /** Divisor applied to the player's duration and position. */
        private const val MILLIS_PER_SECOND = 1000L

        /** When less than this remains, play() rewinds to the start. */
        private const val FINISH_TOLERANCE_SECONDS = 50L
    }
}
