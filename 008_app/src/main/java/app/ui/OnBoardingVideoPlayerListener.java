/*
 * Turns player callbacks into state changes on an OnBoardingVideoLogic held from construction.
 * onRenderFirstFrame sets NO_LOADING and onPlayFailed sets LOAD_ERROR, each after writing a debug
 * line under the tag OnBoardingVideoLogic. onPreRenderReady goes to LivePlayableDefaults and the
 * rest are empty, so only these two methods here call setState.
 */
package app.ui;

import android.view.Surface;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class OnBoardingVideoPlayerListener implements LivePlayable {
    public final OnBoardingVideoLogic logic;

    public OnBoardingVideoPlayerListener(OnBoardingVideoLogic logic) {
        this.logic = logic;
    }

    /**
     * Rendering the first frame ends loading. For showTime 350 the log text starts
     * onRenderFirstFrame(350, then adds firstFrameInfo and a closing parenthesis.
     */
    @Override
    public final void onRenderFirstFrame(String showTime, FirstFrameInfo firstFrameInfo) {
        DebugLog.log("OnBoardingVideoLogic",
                StringBuilderCache.build(StringBuilderCache.obtain().append("onRenderFirstFrame(").append(showTime).append(", ").append(firstFrameInfo).append(')')));
        this.logic.setState(OnBoardingState.NO_LOADING);
    }

    /**
     * Failure moves to LOAD_ERROR, unlike OnBoardingPlaceholderListener, which sets LOADING_VIEW
     * when its image fails, so video and image failures stay distinct. Only recommendReason is
     * logged; the PlayError and PlayerSession2 are dropped.
     */
    @Override
    public final void onPlayFailed(String recommendReason, PlayError reason, PlayerSession2 errInfo) {
        DebugLog.log("OnBoardingVideoLogic",
                StringBuilderCache.build(StringBuilderCache.obtain().append("onPlayFailed(").append(recommendReason).append(')')));
        this.logic.setState(OnBoardingState.LOAD_ERROR);
    }

    /**
     * Event objects are ignored, and state follows only the first frame and failure.
     */
    @Override
    public final void onPlayerEventInfo(PlayerEventInfo info, String sourceId) {}

    @Override
    public final void onPlayerEvent(PlayerEvent event) {}

    @Override
    public final void onBrightnessChanged(String sourceId, float brightness) {}

    @Override
    public final void onBufferedPercent(String sourceId, long bufferedMs, int percent) {}

    @Override
    public final void onBufferedTimeMs(String sourceId, long timeMs) {}

    /**
     * Buffering and decoder buffering do not call setState, so a stall after playback starts
     * changes no state through this listener.
     */
    @Override
    public final void onBuffering(String sourceId, boolean start, PlayerSession2 session) {}

    @Override
    public final void onCompleteLoaded(String sourceId, boolean loaded) {}

    @Override
    public final void onCrosstalkHappened(String sourceId, List list) {}

    @Override
    public final void onDecoderBuffering(String sourceId, boolean start, PlayerSession2 session) {}

    @Override
    public final void onFrameAboutToBeRendered(int type, long pts, long wallClockTime, Map frameData) {}

    /**
     * Live first-frame reports are left empty; only onRenderFirstFrame leads to NO_LOADING here.
     */
    @Override
    public final void onLiveRenderFirstFrame(String sourceId, FirstFrameInfo firstFrameInfo) {}

    @Override
    public final void onLoopPlay(String sourceId, int loopCount) {}

    @Override
    public final void onMaskInfoCallback(String sourceId, MaskInfo maskInfo) {}

    /**
     * Pause, completion, release and stop callbacks do nothing, so this listener never resets the
     * state when playback ends.
     */
    @Override
    public final void onPausePlay(String sourceId, PlayerSession2 session) {}

    @Override
    public final void onPlayCompleted(String sourceId, int playCount) {}

    @Override
    public final void onPlayCompletedFirstTime(String sourceId, PlayerSession2 session) {}

    @Override
    public final void onPlayPause(String sourceId) {}

    @Override
    public final void onPlayPrepare(String sourceId) {}

    @Override
    public final void onPlayPrepared(String sourceId) {}

    /**
     * Progress updates are ignored, and nothing here depends on playback position.
     */
    @Override
    public final void onPlayProgressChange(String sourceId, long current, long duration) {}

    @Override
    public final void onPlayRelease(String sourceId) {}

    @Override
    public final void onPlayStop(String sourceId, JSONObject data, PlayerSession2 session) {}

    @Override
    public final void onPlayerInternalEvent(String sourceId, int event, JSONObject data) {}

    @Override
    public final void onPlaying(String sourceId, PlayerSession2 session) {}

    /**
     * Forwards the source id and this listener to LivePlayableDefaults instead of leaving the body
     * empty.
     */
    @Override
    public final void onPreRenderReady(String sourceId) {
        LivePlayableDefaults.onPreRenderReady(this, sourceId);
    }

    @Override
    public final void onPreRenderSessionMissed(String sourceId) {}

    @Override
    public final void onPreparePlay(String sourceId, PlayerSession2 session) {}

    @Override
    public final void onRenderSeekComplete(String sourceId, boolean success) {}

    @Override
    public final void onResumePlay(String sourceId, PlayerSession2 session) {}

    /**
     * A retry keeps the current state; only onPlayFailed reports LOAD_ERROR.
     */
    @Override
    public final void onRetryOnError(String sourceId, PlayError error) {}

    /**
     * Seek, speed, bitrate and video size changes do not affect the state.
     */
    @Override
    public final void onSeekEnd(String sourceId, boolean success) {}

    @Override
    public final void onSeekStart(String sourceId, int position, float ratio) {}

    @Override
    public final void onSpeedChanged(String sourceId, float speed) {}

    @Override
    public final void onStopPlay(String sourceId) {}

    @Override
    public final void onVideoBitrateChanged(String sourceId, BitrateInfo bitrate, int value) {}

    @Override
    public final void onVideoSecondFrame(String sourceId) {}

    @Override
    public final void onVideoSizeChanged(String sourceId, int width, int height) {}

    /**
     * The source, data, snapshot, config, surface and signal callbacks below satisfy LivePlayable
     * with empty bodies.
     */
    @Override
    public final void onSourceEvent(String sourceId) {}

    @Override
    public final void onEventData(JSONObject data) {}

    @Override
    public final void onPlayerSnapshot(PlayerSnapshot snapshot) {}

    @Override
    public final void onSourceEventData(String sourceId, JSONObject data) {}

    @Override
    public final void onSourceNotice(String sourceId) {}

    @Override
    public final void onPlayerConfig(PlayerConfig config) {}

    @Override
    public final void onSurface(Surface surface) {}

    @Override
    public final void onSignal() {}
}
