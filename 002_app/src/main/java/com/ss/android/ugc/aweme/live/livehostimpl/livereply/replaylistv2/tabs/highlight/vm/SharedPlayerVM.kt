/*
 * Holds one lazily created video player and mirrors its callbacks into SharedPlayerState.
 * getPlayer creates the player on first use, either through playerLazy when lazyInitMode is
 * negative or by caching it in cachedPlayer, and the other methods reach the player through it.
 * Callbacks feed the state: buffering sets preparing, pause clears isPlaying, progress updates
 * position and duration and records a per-clip percentage, and first-frame and size events publish
 * the video dimensions. The mute choice and a saved seek percentage are kept in fields and applied
 * when the first frame renders, so a choice made before rendering still takes effect.
 */
package com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylistv2.tabs.highlight.vm

import android.view.Surface

import app.ui.AppSettingsManager2
import app.ui.FirstFrameInfo
import app.ui.LazyFactory
import app.ui.LazyInitConfig
import app.ui.LazyValue
import app.ui.LivePlayable
import app.ui.Logger
import app.ui.MaskInfo
import app.ui.MultiTrackSelectionParam
import app.ui.NetworkState
import app.ui.PlayError
import app.ui.PlayerInfo
import app.ui.PlayerOptions
import app.ui.PlayerSession
import app.ui.PreRenderHelper
import app.ui.SharedPlayerState
import app.ui.TrackInfo
import app.ui.VideoBitrate
import app.ui.VideoPlayer
import app.ui.VideoPlayerCallbacks

import com.bytedance.assem.arch.viewModel.AssemViewModel

import java.lang.ref.WeakReference
import java.util.LinkedHashMap

import org.json.JSONObject

class SharedPlayerVM : AssemViewModel<SharedPlayerState>(), LivePlayable {

    var cachedPlayer: VideoPlayer? = null

    /**
     * Weak reference to the callbacks object that owns the player; isOwner compares against it by
     * identity, and a collected referent reads as null.
     */
    var ownerRef: WeakReference<VideoPlayerCallbacks>? = null

    /**
     * Percentage passed to seek on the next rendered first frame, then cleared so later first
     * frames do not seek again.
     */
    var savedSeekPercent: Float? = null

    var pendingProgress: Float? = null

    /**
     * Wall-clock time of the last progress log line, used to write at most one line per 3000 ms.
     */
    var lastLogTimeMs = 0L

    /**
     * Read once at construction; a negative value routes getPlayer through playerLazy instead of
     * cachedPlayer.
     */
    val lazyInitMode: Int = LazyInitConfig.mode

    // Only used when the lazy init mode is negative
    val playerLazy: LazyValue<VideoPlayer>? =
        if (lazyInitMode < 0) LazyFactory.create {
            AppSettingsManager2.getPlayerFactory().createPlayer(PlayerOptions().apply { autoPlay = true })
        } else null

    /**
     * Desired mute state, starting muted; onRenderFirstFrame reapplies it to the player's audio
     * controller.
     */
    var shouldMute = true

    // Progress in percent, keyed by clip id
    val progressHistory: MutableMap<Long, Float> = LinkedHashMap()

    override fun onTrackChanged(track: TrackInfo, url: String) {}

    override fun defaultState(): SharedPlayerState = SharedPlayerState()

    override fun onPlayerInfo(info: PlayerInfo) {}

    /**
     * Stores the choice first so later first frames keep it, then applies it at once; getPlayer
     * creates the player if none exists yet, and a null audio controller skips the call.
     */
    fun setMuted(muted: Boolean) {
        this.shouldMute = muted
        val p = getPlayer()
        if (p != null) {
            if (muted) p.audioController?.mute() else p.audioController?.unmute()
        }
    }

    override fun onBrightnessChanged(url: String, brightness: Float) {}

    override fun onBufferedPercent(url: String, bufferedPositionMs: Long, bufferedPercent: Int) {}

    override fun onBufferedTimeMs(url: String, bufferedTimeMs: Long) {}

    /**
     * Only the start of buffering is reflected; a false value leaves preparing unchanged.
     */
    override fun onBuffering(url: String, buffering: Boolean, session: PlayerSession) {
        if (buffering) setState { copy(preparing = true) }
    }

    override fun onCompleteLoaded(url: String, success: Boolean) {}

    override fun onCrosstalkHappened(url: String, streams: List<String>) {}

    override fun onDecoderBuffering(url: String, buffering: Boolean, session: PlayerSession) {}

    override fun onFrameAboutToBeRendered(frameIndex: Int, pts: Long, timestamp: Long, info: Map<String, Any>?) {}

    override fun onLiveRenderFirstFrame(url: String, firstFrameInfo: FirstFrameInfo) {}

    override fun onLoopPlay(url: String, loopCount: Int) {}

    override fun onMaskInfoCallback(url: String?, maskInfo: MaskInfo) {}

    override fun onPausePlay(url: String, session: PlayerSession) {}

    override fun onPlayCompleted(url: String, playCount: Int) {}

    override fun onPlayCompletedFirstTime(url: String, session: PlayerSession) {}

    override fun onPlayFailed(url: String, error: PlayError, session: PlayerSession) {}

    override fun onPlayPause(url: String) {
        setState { copy(isPlaying = false) }
    }

    override fun onPlayPrepare(url: String) {}

    override fun onPlayPrepared(url: String) {}

    /**
     * Does nothing until state carries a clip id. Example: currentMs 30000 and durationMs 120000
     * store 25f for that clip; a zero or negative duration skips the percentage but still
     * publishes position and duration.
     */
    override fun onPlayProgressChange(url: String?, currentMs: Long, durationMs: Long) {
        val clipId = state.clipId ?: return
        if (durationMs > 0L) {
            progressHistory[clipId] = currentMs.toFloat() / durationMs * 100f
        }
        setState { copy(position = currentMs, duration = durationMs) }
        // Throttles logging: with the last line at 10000 ms, an event at 12500 ms is not logged
        // and one at 13000 ms is.
        val now = System.currentTimeMillis()
        if (now - lastLogTimeMs >= 3000L) {
            lastLogTimeMs = now
            Logger.info("LiveRecordingV2", "progress: index=${state.index} position=${currentMs}ms duration=${durationMs}ms")
        }
    }

    override fun onPlayRelease(url: String) {}

    override fun onPlayStop(url: String, info: JSONObject, session: PlayerSession) {}

    override fun onPlayerInternalEvent(url: String, eventType: Int, params: JSONObject) {}

    override fun onPlaying(url: String, session: PlayerSession) {}

    /**
     * Hands the readiness event together with this view model to PreRenderHelper; no state changes
     * here.
     */
    override fun onPreRenderReady(url: String) {
        PreRenderHelper.handleReady(this, url)
    }

    override fun onPreRenderSessionMissed(url: String) {}

    override fun onPreparePlay(url: String, session: PlayerSession) {}

    /**
     * Width and height default to 0, so with no player or no video size the state is set to 0 by 0
     * rather than left as it was.
     */
    override fun onRenderFirstFrame(url: String, firstFrameInfo: FirstFrameInfo) {
        var width = 0
        var height = 0
        val vp = getPlayer()
        if (vp != null) {
            if (shouldMute) {
                vp.audioController?.mute()
            } else {
                vp.audioController?.unmute()
            }
            width = vp.videoSize?.width ?: 0
            height = vp.videoSize?.height ?: 0
        }
        // Runs at most once per saved value: the field is cleared right after the seek, and the
        // log records the percent used.
        savedSeekPercent?.let {
            getPlayer()?.seek(it)
            Logger.info("LiveRecordingV2", "seek to saved progress: $it%")
            savedSeekPercent = null
        }
        setState { copy(videoWidth = width, videoHeight = height) }
    }

    override fun onRenderSeekComplete(url: String, success: Boolean) {}

    override fun onResumePlay(url: String, session: PlayerSession) {}

    override fun onRetryOnError(url: String, error: PlayError) {}

    override fun onSeekEnd(url: String, success: Boolean) {}

    override fun onSeekStart(url: String, position: Int, percent: Float) {}

    override fun onSpeedChanged(url: String?, speed: Float) {}

    override fun onStopPlay(url: String) {}

    override fun onVideoBitrateChanged(url: String, bitrate: VideoBitrate, source: Int) {}

    override fun onVideoSecondFrame(url: String) {}

    /**
     * Ignores zero or negative sizes and returns early when both values already match state, so
     * repeated identical callbacks emit no new state.
     */
    override fun onVideoSizeChanged(url: String, width: Int, height: Int) {
        if (width > 0 && height > 0) {
            if (state.videoWidth == width && state.videoHeight == height) return
            setState { copy(videoWidth = width, videoHeight = height) }
        }
    }

    override fun onPlayUrlChanged(url: String) {}

    /**
     * In lazy mode the player comes from playerLazy; otherwise the first call builds an
     * autoplaying player from the settings factory and caches it, so later calls return the same
     * instance.
     */
    fun getPlayer(): VideoPlayer? {
        if (lazyInitMode < 0) {
            return playerLazy!!.value
        }
        var player = cachedPlayer
        if (player == null) {
            val factory = AppSettingsManager2.getPlayerFactory()
            val options = PlayerOptions()
            options.autoPlay = true
            player = factory.createPlayer(options)
            cachedPlayer = player
        }
        return player
    }

    override fun onExtraInfo(info: JSONObject) {}

    override fun onNetworkStateChanged(networkState: NetworkState) {}

    /**
     * Identity check on the weakly held owner; with no owner recorded or a collected one, only a
     * null argument matches.
     */
    fun isOwner(owner: VideoPlayerCallbacks?): Boolean =
        ownerRef?.get() === owner

    override fun onErrorInfo(url: String, info: JSONObject) {}

    override fun onPlayerReset(url: String) {}

    override fun onTrackSelected(param: MultiTrackSelectionParam) {}

    override fun onSurfaceAvailable(surface: Surface) {}

    override fun onPlayerReady() {}
}
