/*
 * Plays a product video preview in step with a page's lifecycle and reports start and stop stages
 * as StageEvent tracking events. The constructor registers the controller as a lifecycle observer.
 * startPlayback creates one VideoPlayer on demand, turns a PlaybackVideoPreviewStreamData into a
 * request through buildRequest and plays it. stopPlayback reports the stop, then releases and
 * drops the player. onStart replays the remembered currentData and playConfig, and onStop stops;
 * these, like onPause and onResume, act only while playbackConfig.enabled is true. lastStage,
 * playTimes and startTimeMillis are shared by both reporting paths, so each event carries the
 * previous stage and a replay count, and a stop event also carries the elapsed play time.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.livereplay

import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AppSettingsManager2
import app.ui.LivePlayable
import app.ui.Logger5
import app.ui.NetworkUtils
import app.ui.PlaybackConfig
import app.ui.PlaybackListener
import app.ui.PlaybackOptions
import app.ui.PlaybackOptionsHolder
import app.ui.PlaybackRequest
import app.ui.PlaybackResultCode
import app.ui.PlayStateListener
import app.ui.PlayerOptions
import app.ui.PlayerRequestBuilder
import app.ui.PlayerSource
import app.ui.PlayerSourceBuilder
import app.ui.StageEvent
import app.ui.TriggerType
import app.ui.VideoPlayer
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PlaybackVideoPreviewStreamData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.VideoPlayConfig

class ECVideoPlaybackController(
    val container: FrameLayout,
    val playbackConfig: PlaybackConfig,
    val lifecycleOwner: LifecycleOwner,
) : DefaultLifecycleObserver, GenericLifecycleObserver {

    companion object {

        @JvmStatic
        fun contentIdOf(data: Any?): String {
            return if (data is PlaybackVideoPreviewStreamData) {
                data.vid.orEmpty()
            } else {
                ""
            }
        }

        @JvmStatic
        fun sizeOf(data: Any?): Pair<Int?, Int?>? {
            return when (data) {
                is PlaybackVideoPreviewStreamData -> data.width to data.height
                else -> null
            }
        }
    }

    /**
     * Set at every successful start; stopPlayback subtracts it from the current time to get the
     * reported duration.
     */
    var startTimeMillis: Long? = null
    var player: VideoPlayer? = null
    /**
     * currentData and playConfig change only on a forced start and are cleared in onDestroy;
     * onStart replays them and the forced-start check compares against them.
     */
    var currentData: Any? = null
    var playConfig: VideoPlayConfig? = null

    /**
     * Holds the stage of the last reported event ("start_play" or "stop_play"), sent as last_stage
     * in the next event.
     */
    var lastStage: String = ""
    var lastTriggerType: String = ""

    /**
     * Starts at 1 and grows on each start that follows a stop: start (1), stop, start (2), stop,
     * start (3).
     */
    var playTimes = 1

    /**
     * Each entry is added to a player when that player is created, so entries added later reach
     * only the next player.
     */
    val listeners = mutableListOf<LivePlayable>()

    val playerListener: PlaybackListener = PlaybackListener(this)

    val playStateListener: PlayStateListener = PlayStateListener(this)

    init {
        // Registers here so the lifecycle callbacks below run without any further setup by the
        // caller.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun buildRequest(
        data: PlaybackVideoPreviewStreamData,
        config: VideoPlayConfig?,
    ): PlaybackRequest {
        // Without a main URL there is nothing to play; startPlayback catches this, logs it and
        // plays a null request.
        if (data.mainUrl == null) {
            throw Exception("mainUrl is empty $data")
        }
        val source = PlayerSource()
        source.vid = data.vid
        val sourceBuilder = PlayerSourceBuilder(source)
        sourceBuilder.urls = listOf(data.mainUrl)
        sourceBuilder.fileHash = data.fileHash
        val builtSource = sourceBuilder.build()
        val options = PlaybackOptions()
        options.vodTag = playbackConfig.vodTag
        options.extraParams = mapOf("gec" to playbackConfig.vodScenes)
        options.format = data.format
        if (config != null) {
            config.mute?.let { options.isMute = it }
            config.loop?.let { options.isLoop = it }
            val startLoopTime = config.startLoopTime
            val endLoopTime = config.endLoopTime
            // A loop range is applied only when both ends are present, and each is truncated to
            // Int.
            if (startLoopTime != null && endLoopTime != null) {
                options.startLoopTime = startLoopTime.toInt()
                options.endLoopTime = endLoopTime.toInt()
            }
        }
        builtSource.options = PlaybackOptionsHolder(options)
        return PlayerRequestBuilder(builtSource).build()
    }

    fun applyMute(mute: Boolean) {
        if (mute) {
            player?.volumeController()?.mute()
        } else {
            player?.volumeController()?.unmute()
        }
    }

    fun isPlaying(): Boolean {
        // False when there is no player, for example after stopPlayback.
        return player?.playState?.isPlaying() == true
    }

    fun stopPlayback() {
        // The state listener is detached before stop() and release(), so a later player created by
        // startPlayback re-adds it.
        player?.removeListener(playStateListener)
        player?.stop()
        // A stop event is reported only when a player existed, so repeated stops report once.
        if (player != null) {
            val event = StageEvent()
            val params = mutableMapOf<String, Any?>(
                "stage" to "stop_play",
                "last_stage" to lastStage,
                "trigger_type" to TriggerType.VIEW_INVISIBLE.value,
                "media_type" to "video",
                "network_type" to NetworkUtils.getNetworkType(),
                "duration" to (System.currentTimeMillis() - (startTimeMillis ?: 0L)),
                "content_id" to contentIdOf(currentData),
                "vod_tag" to playbackConfig.vodTag,
                "vod_scenes" to playbackConfig.vodScenes,
                "play_times" to playTimes,
            )
            sizeOf(currentData)?.let { size ->
                size.first?.let { params["video_width"] = it }
                size.second?.let { params["video_height"] = it }
            }
            event.params = params
            StageEvent.report(event)
            // Marks the stop so the next startPlayback increments playTimes.
            lastStage = "stop_play"
        }
        player?.release()
        // Dropping the reference makes the next startPlayback create and wire a new player.
        player = null
    }

    /**
     * Plays [data]. When [forceStart] is set, the same data and config as last
     * time are skipped, and the new ones are remembered for later restarts.
     */
    fun startPlayback(
        data: Any?,
        config: VideoPlayConfig?,
        forceStart: Boolean,
        triggerType: PlaybackResultCode,
    ): Boolean {
        // Only a forced start is skipped for unchanged data and config; lifecycle restarts pass
        // false and always replay.
        if (forceStart && currentData == data && playConfig == config) {
            return false
        }
        if (player == null) {
            val options = PlayerOptions()
            options.isPreload = true
            // createPlayer may return null; in that case nothing plays, but the start event below
            // is still reported and true is returned.
            player = AppSettingsManager2.get().createPlayer(options)?.apply {
                setListener(playerListener)
                addListener(playStateListener)
                listeners.forEach { addListener(it) }
            }
        }
        val currentPlayer = player
        if (currentPlayer != null) {
            // Unknown data types and requests that fail to build both become null, which is still
            // passed to play().
            val request: PlaybackRequest? = if (data is PlaybackVideoPreviewStreamData) {
                try {
                    buildRequest(data, config)
                } catch (e: Exception) {
                    Logger5.error("PdpLivePlaybackPlayer toIRequest exception: $e")
                    null
                }
            } else {
                Logger5.error("PdpLivePlaybackPlayer try play unknown data format $data")
                null
            }
            currentPlayer.play(request)
        }
        // Non-forced starts, such as the one from onStart, leave the remembered data untouched.
        if (forceStart) {
            currentData = data
            playConfig = config
        }
        if (lastStage == "stop_play") {
            playTimes++
        }
        val event = StageEvent()
        val params = mutableMapOf<String, Any?>(
            "stage" to "start_play",
            "last_stage" to lastStage,
            "trigger_type" to triggerType.value,
            "media_type" to "video",
            "network_type" to NetworkUtils.getNetworkType(),
            "duration" to 0,
            "content_id" to contentIdOf(data),
            "vod_tag" to playbackConfig.vodTag,
            "vod_scenes" to playbackConfig.vodScenes,
            "play_times" to playTimes,
        )
        sizeOf(data)?.let { size ->
            size.first?.let { params["video_width"] = it }
            size.second?.let { params["video_height"] = it }
        }
        event.params = params
        StageEvent.report(event)
        // The stop event's duration is measured from this moment.
        startTimeMillis = System.currentTimeMillis()
        lastStage = "start_play"
        lastTriggerType = triggerType.value
        return true
    }

    override fun onCreate(owner: LifecycleOwner) = super.onCreate(owner)

    override fun onDestroy(owner: LifecycleOwner) {
        // currentData is cleared before stopPlayback, so the final stop event has content_id ""
        // and no video size.
        listeners.clear()
        currentData = null
        playConfig = null
        stopPlayback()
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        if (playbackConfig.enabled) {
            player?.pause()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (playbackConfig.enabled) {
            player?.resume()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        // Nothing is replayed until a forced start has stored data.
        if (playbackConfig.enabled && currentData != null) {
            startPlayback(currentData, playConfig, false, PlaybackResultCode.VIEW_VISIBLE)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        if (playbackConfig.enabled) {
            // Stopping releases the player, so the next onStart builds a new one and counts a
            // replay.
            stopPlayback()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // no-op
    }

}
