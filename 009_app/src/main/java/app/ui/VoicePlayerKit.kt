/*
 * Runs one voice playback at a time on a shared audio-only player, tracking the current playback
 * by id. startPlayback stops any earlier playback, stores the new listeners and config, marks the
 * state flow as playing, arms a timeout and submits a request built from the URLs; playSingle and
 * playList both route into it. Calls that take an id act only when it matches the current
 * playbackId. reset returns everything to idle without calling listeners. Progress, buffering and
 * position are read from the player and the state flow.
 */
package app.ui

import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.IMVoiceMessageUtil
import java.util.Collections

object VoicePlayerKit : PanelTracker3 {
    var playConfig: PlayConfig? = null
    var playListener: PlayListener? = null
    var errorListener: ErrorListener? = null
    var stopListener: StopListener? = null
    /**
     * An empty string means no playback is active; adoptSourceId, startPlayback and
     * isCurrentSource test its length for that.
     */
    var playbackId: String = ""
    /**
     * Cleared whenever a playback starts or state resets, then set at most once by adoptSourceId.
     */
    var playerSourceId: String? = null
    /**
     * Built once when the object is first used, with its event listener attached before any
     * request is played.
     */
    val player: VideoPlayer = run {
        val listener = PlayerEventListener6()
        val factory = AppSettingsManager2.get()
        val options = PlayerOptions()
        options.enabled = true
        val created = factory.createPlayer(options)
        created.addListener(listener)
        created
    }
    val mainHandler = BPEAHandler(Looper.getMainLooper())
    /**
     * Holds the pending timeout so that clearTimeout can remove it from mainHandler.
     */
    var timeoutTask: Runnable? = null
    /**
     * Starts idle. It becomes PlayingState when a playback starts and returns to IdleState3 on
     * either reset path.
     */
    val stateFlow = StateFlowFactory.create<PlayerState>(IdleState3)
    override fun isBuffering(): Boolean {
        return stateFlow.value is BufferingState
    }

    override val publicFlow get() = stateFlow
    fun adoptSourceId(sourceId: String) {
        // Only the first source id after a playback starts is kept. Later calls, and calls made
        // while nothing is playing, do nothing.
        if (playbackId.length > 0 && playerSourceId == null) {
            playerSourceId = sourceId
            logInfo("adopt playerSourceId=$sourceId for playbackId=$playbackId")
        }
    }

    override fun getCurrentPositionMs(): Int = player.getPlaybackState().getCurrentPosition().toInt()
    fun startTimeout(id: String) {
        // Any earlier timeout is cancelled first, so at most one is pending. A setting of zero or
        // below leaves no timeout armed.
        clearTimeout()
        val settingValue = (VoiceConfig.timeoutSetting.value as Number).toLong()
        if (settingValue <= 0L) return
        val playbackTimeoutTask = PlaybackTimeoutTask(
            id,
            settingValue
        )
        timeoutTask = playbackTimeoutTask
        ViewUtils.postDelayed(
            settingValue,
            mainHandler,
            playbackTimeoutTask
        )
    }

    override fun getProgress(id: String): Float {
        // An id other than the current one reports 1 (complete), and a duration of zero or less
        // reports 0. For example, position 3000 of duration 12000 gives 0.25.
        if (id != playbackId) return 1.0f
        val duration = player.getPlaybackState().getDuration()
        if (duration <= 0L) return 0.0f
        return MathUtils2.clamp(
            player.getPlaybackState().getCurrentPosition().toFloat() / duration,
            0.0f,
            1.0f
        )
    }

    /**
     * True only while the current playbackId is the literal record_panel.
     */
    override fun isRecordPanel(): Boolean = "record_panel" == playbackId
    override fun playSingle(
        id: String,
        url: String,
        config: PlayConfig?,
        listener: PlayListener?,
        errorCallback: ErrorListener?,
    ) {
        // A single URL is wrapped in a one-item list and flagged as local play, with no stop
        // callback.
        startPlayback(
            id,
            Collections.singletonList(
                url
            ),
            true,
            config,
            listener,
            errorCallback,
            null
        )
    }

    override fun playList(
        id: String,
        urls: List<String>,
        config: PlayConfig?,
        listener: PlayListener?,
        errorCallback: ErrorListenerExt?,
        stopCallback: StopListenerExt?,
    ) {
        // An empty list is ignored, leaving any current playback running.
        if (urls.isEmpty()) return
        startPlayback(
            id,
            urls,
            false,
            config,
            listener,
            errorCallback,
            stopCallback
        )
    }

    fun startPlayback(
        id: String,
        urls: List<String>,
        localPlay: Boolean,
        config: PlayConfig?,
        listener: PlayListener?,
        errorCallback: ErrorListener?,
        stopCallback: StopListenerExt?,
    ) {
        logInfo("start play, id=$id, localPlay=$localPlay, urlCount=${urls.size}")
        // The previous output is stopped before the id is replaced. The old playback's listeners
        // are overwritten without being called.
        if (playbackId.length > 0) {
            player.stop()
        }
        playbackId = id
        playerSourceId = null
        errorListener = errorCallback
        stopListener = stopCallback
        playListener = listener
        // The config copy records localPlay as 1 or 0 and stamps the start time in epoch
        // milliseconds.
        playConfig = if (config != null) {
            val currentTimeMillis = System.currentTimeMillis()
            config.copy(localPlay = if (localPlay) 1 else 0, startTime = currentTimeMillis)
        } else {
            null
        }
        // State is published as playing at position 0, and the timeout is armed, before the
        // request is built, so a failure below must undo both.
        stateFlow.value = PlayingState(
            id,
            0
        )
        startTimeout(
            id
        )
        try {
            // The cache key and the URL key are both the id's hash code as text, so the same id
            // always yields the same key.
            val cacheKey = id.hashCode().toString()
            val builder = PlayerRequestBuilder()
            builder.cacheKey = cacheKey
            val urlBuilder = UrlBuilder2(builder)
            urlBuilder.urls = urls
            urlBuilder.key = id.hashCode().toString()
            urlBuilder.commit()
            val playerRequest = builder.build()
            // These options force audio-only, non-looping playback from position 0 in mp3 format.
            playerRequest.options.apply {
                audioOnly = true
                startPosition = 0
                loop = false
                format = "mp3"
            }
            playerRequest.source.owner = playerRequest
            val request = VideoRequestFactory(builder).create()
            player.play(request)
        } catch (cause: Exception) {
            // On failure, the timeout is cancelled, the config is reported with status 3 and then
            // dropped, and the state resets while notifying the stop listener with a null code.
            logInfo("start play EXCEPTION, id=$id, msg=${cause.message}")
            clearTimeout()
            playConfig?.let { it.copy(status = 3).report() }
            playConfig = null
            resetWithCallback(null)
        }
    }

    override fun resume(id: String) {
        if (id != playbackId) return
        player.resume()
    }

    override fun pauseIfCurrent(id: String) {
        if (id != playbackId) return
        player.pause()
    }

    override fun stopIfCurrent(id: String) {
        if (id != playbackId) return
        reset()
    }

    /**
     * This is a silent reset: it stops the player and clears every listener and the config without
     * calling any of them.
     */
    override fun reset() {
        clearTimeout()
        player.stop()
        stateFlow.value = IdleState3
        playbackId = ""
        playerSourceId = null
        errorListener = null
        stopListener = null
        playListener = null
        playConfig = null
    }

    /**
     * Unlike reset, this does not stop the player, cancel the timeout or clear playConfig. It
     * captures the stop listener first so that it can still be called after the fields are
     * cleared.
     */
    fun resetWithCallback(code: Int?) {
        val pendingListener = stopListener
        stateFlow.value = IdleState3
        playbackId = ""
        playerSourceId = null
        errorListener = null
        stopListener = null
        playListener = null
        pendingListener?.onStopped(
            code
        )
    }

    fun clearTimeout() {
        // Removing the stored task keeps a stale timeout from firing against a later playback.
        timeoutTask?.run {
            mainHandler.removeCallbacks(
                this
            )
        }
        timeoutTask = null
    }

    fun logInfo(message: String) {
        IMVoiceMessageUtil.log("IMVoicePlayerKitImpl", message)
    }

    fun isCurrentSource(sourceId: String): Boolean {
        // Returns true only while a playback is active and its adopted source id equals the given
        // one; with no adopted id, it returns false.
        val currentSourceId = playerSourceId ?: return false
        return playbackId.length > 0 && sourceId == currentSourceId
    }
}
