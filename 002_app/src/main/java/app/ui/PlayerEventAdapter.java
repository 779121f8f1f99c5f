/*
 * Player listener that ignores every callback except onPreRenderReady, which hands itself and the
 * video id to PreRenderHelper.notifyReady. Because the other methods have empty bodies,
 * registering it has no effect on playback, buffering, seek, surface or error events. Subclassing
 * is impossible since the class is final, so any extra behavior needs a different
 * PlayerEventListener2.
 */
package app.ui;

import android.view.Surface;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Player listener whose callbacks do nothing, except forwarding pre-render readiness.
 */
public final class PlayerEventAdapter implements PlayerEventListener2 {
    /**
     * Empty, like every callback in this class except onPreRenderReady.
     */
    @Override
    public final void onAllStopped() {
    }

    @Override
    public final void onBrightnessChanged(String str, float f) {
    }

    @Override
    public final void onBufferedPercent(String str, long j, int i) {
    }

    @Override
    public final void onBufferedTimeMs(String str, long j) {
    }

    @Override
    public final void onBuffering(String str, boolean z, PlaybackInfo playbackInfo) {
    }

    @Override
    public final void onCompleteLoaded(String str, boolean z) {
    }

    @Override
    public final void onCrosstalkHappened(String str, List list) {
    }

    @Override
    public final void onDecoderBuffering(String str, boolean z, PlaybackInfo playbackInfo) {
    }

    @Override
    public final void onFrameAboutToBeRendered(int i, long j, long j2, Map map) {
    }

    @Override
    public final void onJsonEvent(JSONObject jSONObject) {
    }

    @Override
    public final void onLiveRenderFirstFrame(String str, PlayProgressEvent playProgressEvent) {
    }

    @Override
    public final void onLoopPlay(String str, int i) {
    }

    @Override
    public final void onMaskInfoCallback(String str, MaskInfo maskInfo) {
    }

    @Override
    public final void onPausePlay(String str, PlaybackInfo playbackInfo) {
    }

    @Override
    public final void onPlayCompleted(String str, int i) {
    }

    @Override
    public final void onPlayCompletedFirstTime(String str, PlaybackInfo playbackInfo) {
    }

    /**
     * Playback failures are dropped, and onRetryOnError and onPlayerError below likewise do
     * nothing, so no error handling depends on this adapter.
     */
    @Override
    public final void onPlayFailed(String str, PlayError playError, PlaybackInfo playbackInfo) {
    }

    @Override
    public final void onPlayPause(String str) {
    }

    @Override
    public final void onPlayPrepare(String str) {
    }

    @Override
    public final void onPlayPrepared(String str) {
    }

    @Override
    public final void onPlayProgressChange(String str, long j, long j2) {
    }

    @Override
    public final void onPlayRelease(String str) {
    }

    @Override
    public final void onPlayStop(String str, JSONObject jSONObject, PlaybackInfo playbackInfo) {
    }

    @Override
    public final void onPlayerAction(ClipInfo clipInfo, String str) {
    }

    @Override
    public final void onPlayerDestroy(String str) {
    }

    @Override
    public final void onPlayerError(PlayerSeekEvent playerSeekEvent) {
    }

    @Override
    public final void onPlayerEvent(PlayerEvent2 playerEvent) {
    }

    @Override
    public final void onPlayerExtra(String str, JSONObject jSONObject) {
    }

    @Override
    public final void onPlayerInfo(PlayerSurfaceEvent playerSurfaceEvent) {
    }

    @Override
    public final void onPlayerInternalEvent(String str, int i, JSONObject jSONObject) {
    }

    @Override
    public final void onPlaying(String str, PlaybackInfo playbackInfo) {
    }

    /**
     * The only forwarding callback: it passes this listener and the video id to
     * PreRenderHelper.notifyReady.
     */
    @Override
    public final void onPreRenderReady(String videoId) {
        PreRenderHelper.notifyReady(this, videoId);
    }

    @Override
    public final void onPreRenderSessionMissed(String str) {
    }

    @Override
    public final void onPreparePlay(String str, PlaybackInfo playbackInfo) {
    }

    @Override
    public final void onRenderFirstFrame(String str, PlayProgressEvent playProgressEvent) {
    }

    @Override
    public final void onRenderSeekComplete(String str, boolean z) {
    }

    @Override
    public final void onResumePlay(String str, PlaybackInfo playbackInfo) {
    }

    @Override
    public final void onRetryOnError(String str, PlayError playError) {
    }

    @Override
    public final void onSeekEnd(String str, boolean z) {
    }

    @Override
    public final void onSeekStart(String str, int i, float f) {
    }

    @Override
    public final void onSessionStart(String str) {
    }

    @Override
    public final void onSpeedChanged(String str, float f) {
    }

    @Override
    public final void onStopPlay(String str) {
    }

    /**
     * The Surface is ignored, so the adapter keeps no reference to it.
     */
    @Override
    public final void onSurfaceChanged(Surface surface) {
    }

    @Override
    public final void onVideoBitrateChanged(String str, VideoBitrate videoBitrate, int i) {
    }

    @Override
    public final void onVideoSecondFrame(String str) {
    }

    @Override
    public final void onVideoSizeChanged(String str, int i, int i2) {
    }
}
