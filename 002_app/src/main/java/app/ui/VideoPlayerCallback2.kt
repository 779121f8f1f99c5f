/*
 * Listens to player events for one ECTrendingVideoAssem and acts on only three of them; all the
 * other overrides are empty. On completion it binds three helpers on the host view and stamps the
 * play record. When pre-rendering is ready it hands the event to PreRenderHelper. On the first
 * rendered frame it logs, tracks and traces, then acts on the cover only when the frame belongs to
 * the card's own item.
 */
package app.ui

import android.os.SystemClock
import android.view.Surface
import com.ss.android.ugc.aweme.ecommerce.ug.trending.list.card.video.view.ECTrendingVideoAssem
import kotlin.jvm.internal.AwS561S0100000_27_I1
import org.json.JSONObject

class VideoPlayerCallback2(val videoAssem: ECTrendingVideoAssem) : PlayerEventListener2 {

    /**
     * The empty overrides throughout ignore their events, so only onPlayCompleted,
     * onPreRenderReady and onRenderFirstFrame change anything.
     */
    override fun onPlayerEvent(aweme: ClipInfo, playerId: String) {}

    override fun onPlayerStateChanged(event: PlayerEvent2) {}

    override fun onBrightnessChanged(playerId: String, brightness: Float) {}

    override fun onBufferedPercent(playerId: String, progress: Long, keyframeCount: Int) {}

    override fun onBufferedTimeMs(playerId: String, totalTimeMs: Long) {}

    override fun onBuffering(playerId: String, isBuffering: Boolean, state: PlaybackInfo) {}

    override fun onCompleteLoaded(playerId: String, state: Boolean) {}

    override fun onCrosstalkHappened(playerId: String, playerIds: List<*>) {}

    override fun onDecoderBuffering(playerId: String, isBuffering: Boolean, state: PlaybackInfo) {}

    override fun onFrameAboutToBeRendered(index: Int, time: Long, duration: Long, extra: Map<*, *>) {}

    override fun onLiveRenderFirstFrame(playerId: String, event: PlayProgressEvent) {}

    override fun onLoopPlay(playerId: String, count: Int) {}

    override fun onMaskInfoCallback(playerId: String, infoList: MaskInfo) {}

    override fun onPausePlay(playerId: String, state: PlaybackInfo) {}

    /**
     * The three helpers are bound in this fixed order, each with its own callback bound to the
     * assem. The completion time is stored only after all three are bound.
     */
    override fun onPlayCompleted(playerId: String, state: Int) {
        ViewBinder3.bind(videoAssem.getHostView(), TrendingTaskFactory(), AwS561S0100000_27_I1(videoAssem, 105))
        ViewBinder3.bind(videoAssem.getHostView(), TrendingPlayMonitor(), AwS561S0100000_27_I1(videoAssem, 106))
        ViewBinder3.bind(videoAssem.getHostView(), TrendingPlayStats(), AwS561S0100000_27_I1(videoAssem, 107))
        // elapsedRealtime is monotonic and keeps counting through deep sleep, so completedAt can
        // be compared with other elapsedRealtime stamps even if the wall clock changes. With no
        // playRecord, nothing is stored.
        videoAssem.playRecord?.let { r -> r.completedAt = SystemClock.elapsedRealtime() }
    }

    /**
     * All completion work sits in onPlayCompleted, so it is not limited to the first completion.
     */
    override fun onPlayCompletedFirstTime(playerId: String, state: PlaybackInfo) {}

    override fun onPlayFailed(playerId: String, state: PlayError, state2: PlaybackInfo) {}

    override fun onPlayPause(aweme: String) {}

    override fun onPlayPrepare(playerId: String) {}

    override fun onPlayPrepared(playerId: String) {}

    override fun onPlayProgressChange(playerId: String, position: Long, duration: Long) {}

    override fun onPlayRelease(playerId: String) {}

    override fun onPlayStop(playerId: String, currentMap: JSONObject, state: PlaybackInfo) {}

    override fun onPlayerInternalEvent(playerId: String, resultState: Int, extraLogInfo: JSONObject) {}

    override fun onPlaying(playerId: String, playingState: PlaybackInfo) {}

    /**
     * This passes the listener itself and the player id to PreRenderHelper, and does nothing else.
     */
    override fun onPreRenderReady(playerId: String) {
        PreRenderHelper.onReady(this, playerId)
    }

    override fun onPreRenderSessionMissed(playerId: String) {}

    override fun onPreparePlay(playerId: String, state: PlaybackInfo) {}

    /**
     * Logging, tracking and tracing run before the id check, so they also run for frames from a
     * player whose id does not match the card.
     */
    override fun onRenderFirstFrame(playerId: String, event: PlayProgressEvent) {
        StringBuilderUtils.log(
            StringBuilderUtils.builder().append("onRenderFirstFrame\uff1a ").append(ItemParamsHolder2.describe(videoAssem))
        )
        TrackLogger.log("ECTrendingVideoAssem")

        TrendingTracer.trace()

        // The cover changes only when the card's aweme aid equals playerId, for example aid "123"
        // with playerId "123". If the card, aweme or aid is null, the comparison with the non-null
        // playerId is false and the cover is left alone.
        val cursor = videoAssem.cardData?.aweme?.aid
        if (cursor == playerId) {
            videoAssem.coverImageView?.let { ViewUtils.setVisibility(8, it) }
        }
    }

    override fun onRenderSeekComplete(playerId: String, isComplete: Boolean) {}

    override fun onResumePlay(playerId: String, state: PlaybackInfo) {}

    override fun onRetryOnError(playerId: String, state: PlayError) {}

    override fun onSeekEnd(playerId: String, state: Boolean) {}

    override fun onSeekStart(playerId: String, seekType: Int, progress: Float) {}

    override fun onSpeedChanged(playerId: String, speed: Float) {}

    override fun onStopPlay(playerId: String) {}

    override fun onVideoBitrateChanged(playerId: String, videoBitrate: VideoBitrate, index: Int) {}

    override fun onVideoSecondFrame(playerId: String) {}

    override fun onVideoSizeChanged(playerId: String, width: Int, height: Int) {}

    override fun onPlayerPrepared(playerId: String) {}

    override fun onPlayerError(errorEvent: PlayerSeekEvent) {}

    override fun onPlayerIdle() {}

    override fun onPlayerStop(playerId: String) {}

    override fun onVideoModelChanged(state: PlayerSurfaceEvent) {}

    override fun onSurfaceAvailable(surface: Surface) {}

    override fun onPlayerCustomEvent(playerId: String, extraLogInfo: JSONObject) {}

    override fun onPlayerExtra(extraLogInfo: JSONObject) {}
}
