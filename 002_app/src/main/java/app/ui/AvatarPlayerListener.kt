/*
 * Receives callbacks from a TTVideoEngine-based player for one AvatarPlayer. Prepared, render
 * start, size change and completion are logged through the player's own log. Errors are logged and
 * reported, and every other callback is left empty.
 */
package app.ui

import com.ss.ttvideoengine.TTVideoEngine

class AvatarPlayerListener(val player: AvatarPlayer) : PlayerListener {

    override fun onStart(engine: TTVideoEngine) {}
    override fun onPrepared(engine: TTVideoEngine) {
        player.log("onPrepared")
    }
    override fun onRenderStart(engine: TTVideoEngine) {
        player.log("onRenderStart")
    }
    override fun onVideoStateChanged(type: Int, engine: TTVideoEngine) {}
    override fun onVideoSizeChanged(width: Int, height: Int, engine: TTVideoEngine) {
        player.log("onVideoSizeChanged width=$width height=$height")
    }
    override fun onTrackChanged(type: Int, track: TrackInfo) {}
    override fun onSeekComplete(type: Int, engine: TTVideoEngine) {}
    override fun onBufferingUpdate(type: Int, engine: TTVideoEngine) {}
    override fun onPause(engine: TTVideoEngine) {}
    override fun onStop(engine: TTVideoEngine) {}
    override fun onProgress(type: Int, engine: TTVideoEngine) {}
    override fun onCompletion(engine: TTVideoEngine) {
        player.log("onCompletion")
    }
    override fun onBufferingStart(type: Int) {}
    override fun onBufferingEnd(type: Int) {}
    override fun onSpeedChanged(type: Int, engine: Int) {}
    override fun onSubtitleChanged(type: Int, engine: Int) {}
    override fun onLoopChanged(type: Int, engine: TTVideoEngine) {}
    override fun onMetadataChanged(info: Map<*, *>) {}
    override fun onVideoFrame(type: Int, engine: TTVideoEngine) {}
    override fun onFatalError(engine: TTVideoEngine, type: Int, info: PlayerInfo?) {}
    override fun onInfoReport(engine: TTVideoEngine, type: Int, value: Long, extra: Long, statusInfo: Map<*, *>?) {}
    override fun onSurfaceReady(engine: TTVideoEngine) {}
    override fun onDecodeInfo(width: Int, height: Int, decodeType: Int) {}
    override fun onRecovered(type: Int) {}
    override fun onWarning(error: PlayerError, message: String?) {}
    override fun onFirstFrame(engine: TTVideoEngine) {}

    /**
     * Logs under a tag ending with the player's mode, then reports the error with the player's
     * session id and start time. A null error is reported with code 0 and an empty description.
     */
    override fun onError(error: PlayerError?) {
        val message = "onError $error"
        LogUtils.log("VirtualAvatarPlayer_${player.mode}", message)
        // Only the mode "speak" puts the session id in the second argument with an empty third.
        // Any other mode swaps the two, so the session id goes third with an empty second.
        if (player.mode == "speak") {
            AvatarEventReporter.reportError(
                error?.code ?: 0,
                player.sessionId,
                "",
                player.startTime,
                error?.description.orEmpty()
            )
        } else {
            AvatarEventReporter.reportError(
                error?.code ?: 0,
                "",
                player.sessionId,
                player.startTime,
                error?.description.orEmpty()
            )
        }
    }
}
