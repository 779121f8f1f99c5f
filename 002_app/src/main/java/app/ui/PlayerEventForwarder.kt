/*
 * Feeds player progress into a ProgressMilestoneTracker; every other player callback just passes
 * through to the listener interface's own behaviour. Progress ticks for the tracked key are
 * processed at most once per 200 ms of uptime. On each processed tick, a large backward jump
 * advances the play-through counter, and every milestone tagged with the current play-through
 * whose threshold the position has reached fires once through the tracker's onMilestone callback.
 * The tracker owns all mutable state, and this forwarder reads and writes it directly. The tracker
 * must be set active before any progress is considered.
 */
package app.ui

import android.os.SystemClock

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener

import org.json.JSONObject

/**
 * Created by the tracker itself as its listener field, so each tracker has exactly one forwarder.
 */
class PlayerEventForwarder(val tracker: ProgressMilestoneTracker) : OnUIPlayListener {
    override fun getWrapperedListener(): OnUIPlayListener {
        return super.getWrapperedListener()
    }

    override fun onBrightnessChanged(key: String, brightness: Float) {
        super.onBrightnessChanged(key, brightness)
    }

    override fun onBufferedPercent(key: String, time: Long, percent: Int) {
        super.onBufferedPercent(key, time, percent)
    }

    override fun onBufferedTimeMs(key: String, timeMs: Long) {
        super.onBufferedTimeMs(key, timeMs)
    }

    override fun onBuffering(key: String, buffering: Boolean) {
        super.onBuffering(key, buffering)
    }

    override fun onBuffering(key: String?, buffering: Boolean, info: PlaybackInfo?) {
        super.onBuffering(key, buffering, info)
    }

    override fun onBuffering(buffering: Boolean) {
        super.onBuffering(buffering)
    }

    override fun onCompleteLoaded(key: String, loaded: Boolean) {
        super.onCompleteLoaded(key, loaded)
    }

    override fun onCrosstalkHappened(key: String) {
        super.onCrosstalkHappened(key)
    }

    override fun onCrosstalkHappened(key: String, holders: List<PlayerViewHolder3?>?) {
        super.onCrosstalkHappened(key, holders)
    }

    override fun onDecoderBuffering(key: String, buffering: Boolean) {
        super.onDecoderBuffering(key, buffering)
    }

    override fun onDecoderBuffering(key: String?, buffering: Boolean, info: PlaybackInfo?) {
        super.onDecoderBuffering(key, buffering, info)
    }

    override fun onDecoderBuffering(buffering: Boolean) {
        super.onDecoderBuffering(buffering)
    }

    override fun onFrameAboutToBeRendered(type: Int, start: Long, end: Long, extras: Map<String, Any?>?) {
        super.onFrameAboutToBeRendered(type, start, end, extras)
    }

    override fun onLiveRenderFirstFrame(key: String, info: FirstFrameInfo) {
        super.onLiveRenderFirstFrame(key, info)
    }

    override fun onLoopPlay(key: String, count: Int) {
        super.onLoopPlay(key, count)
    }

    override fun onMaskInfoCallback(key: String, maskInfo: MaskInfo) {
        super.onMaskInfoCallback(key, maskInfo)
    }

    override fun onPausePlay(key: String) {
        super.onPausePlay(key)
    }

    override fun onPausePlay(key: String?, info: PlaybackInfo?) {
        super.onPausePlay(key, info)
    }

    override fun onPlayCompleted(key: String) {
        super.onPlayCompleted(key)
    }

    override fun onPlayCompleted(key: String, count: Int) {
        super.onPlayCompleted(key, count)
    }

    override fun onPlayCompletedFirstTime(key: String) {
        super.onPlayCompletedFirstTime(key)
    }

    override fun onPlayCompletedFirstTime(key: String?, info: PlaybackInfo?) {
        super.onPlayCompletedFirstTime(key, info)
    }

    override fun onPlayFailed(error: PlayError) {
        super.onPlayFailed(error)
    }

    override fun onPlayFailed(key: String?, error: PlayError?) {
        super.onPlayFailed(key, error)
    }

    override fun onPlayFailed(key: String?, error: PlayError?, info: PlaybackInfo?) {
        super.onPlayFailed(key, error, info)
    }

    override fun onPlayPause(key: String) {
        super.onPlayPause(key)
    }

    override fun onPlayPrepare(key: String) {
        super.onPlayPrepare(key)
    }

    override fun onPlayPrepared(key: String) {
        super.onPlayPrepared(key)
    }

    override fun onPlayProgressChange(progress: Float) {
        super.onPlayProgressChange(progress)
    }

    /**
     * Milestone thresholds are compared with position directly, so milestones must be given in the
     * same units as position.
     */
    override fun onPlayProgressChange(key: String, position: Long, duration: Long) {
        val tracker = this.tracker
        // While the tracker is inactive, progress is ignored entirely, and lastTickMs and
        // lastPositionMs stay as they were.
        if (tracker.active) {
            val trackKey = tracker.trackKey
            // A null or empty trackKey accepts progress from any player key; otherwise only ticks
            // whose key matches count.
            if (trackKey == null || trackKey.length == 0 || key == tracker.trackKey) {
                val uptimeMillis = SystemClock.uptimeMillis()
                // Throttle on uptime, which does not follow wall-clock changes. Example: ticks at
                // uptime 1000, 1150 and 1210 with lastTickMs 0 process 1000 (gap 1000), skip 1150
                // (gap 150) and process 1210 (gap 210).
                if (uptimeMillis - tracker.lastTickMs >= 200L) {
                    tracker.lastTickMs = uptimeMillis
                    // A jump back of more than 800 ms means playback started over
                    if (800L + position < tracker.lastPositionMs) {
                        // Example: last position 5000 and new position 3000 give 3800 < 5000, so
                        // milestoneIndex goes from 1 to 2; a jump back to 4500 gives 5300, which
                        // is not below 5000, so it counts as the same play-through.
                        tracker.milestoneIndex++
                    }
                    // Stored on every processed tick, so the restart test always compares against
                    // the previous processed sample and not the highest one.
                    tracker.lastPositionMs = position
                    // Milestones tagged with a different play-through are skipped, so one tagged 2
                    // can fire only after one detected restart.
                    for ((index, milestone) in tracker.milestones.withIndex()) {
                        // The plain get() is a quick early exit, and compareAndSet makes the
                        // firing exactly-once even if two ticks race, because only one caller can
                        // flip the flag from false to true; a milestone fires again only if its
                        // flag is cleared.
                        if (!tracker.fired[index].get() && milestone.index == tracker.milestoneIndex && position >= milestone.threshold
                            && tracker.fired[index].compareAndSet(false, true)) {
                            tracker.onMilestone(milestone)
                        }
                    }
                }
            }
        }
    }

    override fun onPlayRelease(key: String) {
        super.onPlayRelease(key)
    }

    override fun onPlayStop(key: String) {
        super.onPlayStop(key)
    }

    override fun onPlayStop(key: String?, json: JSONObject?) {
        super.onPlayStop(key, json)
    }

    override fun onPlayStop(key: String?, json: JSONObject?, info: PlaybackInfo?) {
        super.onPlayStop(key, json, info)
    }

    override fun onPlayStop(key: String?, flag: Boolean) {
        super.onPlayStop(key, flag)
    }

    override fun onPlayerInternalEvent(key: String?, event: Int, data: JSONObject?) {
        super.onPlayerInternalEvent(key, event, data)
    }

    override fun onPlaying(key: String) {
        super.onPlaying(key)
    }

    override fun onPlaying(key: String?, info: PlaybackInfo?) {
        super.onPlaying(key, info)
    }

    override fun onPreRenderSessionMissed(key: String) {
        super.onPreRenderSessionMissed(key)
    }

    override fun onPreparePlay(key: String) {
        super.onPreparePlay(key)
    }

    override fun onPreparePlay(key: String?, info: PlaybackInfo?) {
        super.onPreparePlay(key, info)
    }

    override fun onRenderFirstFrame(info: FirstFrameInfo) {
        super.onRenderFirstFrame(info)
    }

    override fun onRenderFirstFrame(key: String?, info: FirstFrameInfo?) {
        super.onRenderFirstFrame(key, info)
    }

    override fun onRenderFirstFrameFromResume(key: String?) {
        super.onRenderFirstFrameFromResume(key)
    }

    override fun onRenderReady(info: PlaybackInfo?) {
        super.onRenderReady(info)
    }

    override fun onRenderSeekComplete(key: String, success: Boolean) {
        super.onRenderSeekComplete(key, success)
    }

    override fun onResumePlay(key: String) {
        super.onResumePlay(key)
    }

    override fun onResumePlay(key: String?, info: PlaybackInfo?) {
        super.onResumePlay(key, info)
    }

    override fun onRetryOnError(error: PlayError) {
        super.onRetryOnError(error)
    }

    override fun onRetryOnError(key: String?, error: PlayError?) {
        super.onRetryOnError(key, error)
    }

    override fun onSeekEnd(key: String, success: Boolean) {
        super.onSeekEnd(key, success)
    }

    override fun onSeekStart(key: String, position: Int, progress: Float) {
        super.onSeekStart(key, position, progress)
    }

    override fun onSpeedChanged(key: String, speed: Float) {
        super.onSpeedChanged(key, speed)
    }

    override fun onStopPlay(key: String) {
        super.onStopPlay(key)
    }

    override fun onVideoBitrateChanged(key: String, bitrate: VideoBitrate?, index: Int) {
        super.onVideoBitrateChanged(key, bitrate, index)
    }

    override fun onVideoSecondFrame(key: String) {
        super.onVideoSecondFrame(key)
    }

    override fun onVideoSizeChanged(key: String, width: Int, height: Int) {
        super.onVideoSizeChanged(key, width, height)
    }
}
