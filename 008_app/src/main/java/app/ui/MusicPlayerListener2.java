/*
 * Player event listener for the music panel whose only work is relaying playback progress to the
 * component's optional progress callback. Pre-render readiness is passed to a shared helper with
 * this listener as its argument. Progress changes are converted into a fraction of the total and
 * forwarded when a callback is set.
 */
package app.ui;

import android.view.Surface;

import com.bytedance.effectcreatormobile.creatortiktok.music.MusicPanelComponent;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class MusicPlayerListener2 implements PlayerEventListener2 {
    /**
     * The callback is read from this component on every progress event, so setting or clearing it
     * later takes effect on the next event.
     */
    public final MusicPanelComponent musicComponent;

    /**
     * This and the other empty overrides satisfy the listener interface; the events they receive
     * are dropped with no side effects.
     */
    public final void onClipInfo(ClipInfo clipInfo, String str) {
    }

    public final void onPlayerEvent(PlayerEvent2 playerEvent2) {
    }

    public final void onBrightnessChanged(String str, float f) {
    }

    public final void onBufferedPercent(String str, long j, int i) {
    }

    public final void onBufferedTimeMs(String str, long j) {
    }

    public final void onBuffering(String str, boolean z, PlaybackInfo playbackInfo) {
    }

    public final void onCompleteLoaded(String str, boolean z) {
    }

    public final void onCrosstalkHappened(String str, List list) {
    }

    public final void onDecoderBuffering(String str, boolean z, PlaybackInfo playbackInfo) {
    }

    public final void onFrameAboutToBeRendered(int i, long j, long j2, Map map) {
    }

    public final void onLiveRenderFirstFrame(String str, PlayProgressEvent playProgressEvent) {
    }

    public final void onLoopPlay(String str, int i) {
    }

    public final void onMaskInfoCallback(String str, MaskInfo maskInfo) {
    }

    public final void onPausePlay(String str, PlaybackInfo playbackInfo) {
    }

    public final void onPlayCompleted(String str, int i) {
    }

    public final void onPlayCompletedFirstTime(String str, PlaybackInfo playbackInfo) {
    }

    public final void onPlayFailed(String str, PlayError playError, PlaybackInfo playbackInfo) {
    }

    public final void onPlayPause(String str) {
    }

    public final void onPlayPrepare(String str) {
    }

    public final void onPlayPrepared(String str) {
    }

    public final void onPlayRelease(String str) {
    }

    public final void onPlayStop(String str, JSONObject jSONObject, PlaybackInfo playbackInfo) {
    }

    public final void onPlayerInternalEvent(String str, int i, JSONObject jSONObject) {
    }

    public final void onPlaying(String str, PlaybackInfo playbackInfo) {
    }

    public final void onPreRenderSessionMissed(String str) {
    }

    public final void onPreparePlay(String str, PlaybackInfo playbackInfo) {
    }

    public final void onRenderFirstFrame(String str, PlayProgressEvent playProgressEvent) {
    }

    public final void onRenderSeekComplete(String str, boolean z) {
    }

    public final void onResumePlay(String str, PlaybackInfo playbackInfo) {
    }

    public final void onRetryOnError(String str, PlayError playError) {
    }

    public final void onSeekEnd(String str, boolean z) {
    }

    public final void onSeekStart(String str, int i, float f) {
    }

    public final void onSpeedChanged(String str, float f) {
    }

    public final void onStopPlay(String str) {
    }

    public final void onVideoBitrateChanged(String str, VideoBitrate videoBitrate, int i) {
    }

    public final void onVideoSecondFrame(String str) {
    }

    public final void onVideoSizeChanged(String str, int i, int i2) {
    }

    public final void onSourceEvent(String str) {
    }

    public final void onPreRenderReady(String str) {
        // Delegates pre-render readiness to the shared helper, passing this listener and the
        // source string.
        PreRenderHelper.handlePreRenderReady(this, str);
    }

    public final void onLogEvent(JSONObject jSONObject) {
    }

    public final void onSeekEvent(PlayerSeekEvent playerSeekEvent) {
    }

    public final void onSourceLogEvent(String str, JSONObject jSONObject) {
    }

    public final void onSourceUpdate(String str) {
    }

    public final void onSurfaceEvent(PlayerSurfaceEvent playerSurfaceEvent) {
    }

    public final void onSurfaceChanged(Surface surface) {
    }

    public final void onCleared() {
    }

    /**
     * The component is stored as given and is consulted only when progress changes.
     */
    public MusicPlayerListener2(MusicPanelComponent musicPanelComponent) {
        this.musicComponent = musicPanelComponent;
    }

    /**
     * The position j and the total j2 become a fraction, e.g. j = 30000 and j2 = 120000 give 0.25.
     */
    public final void onPlayProgressChange(String str, long j, long j2) {
        // Progress is reported as a fraction of the total duration.
        float f = (float) j / j2;
        // The division is done in float, so a zero total does not throw: it gives Infinity for a
        // positive position and NaN when the position is also zero.
        Function1<? super Float, Unit> function1 = this.musicComponent.aiLivePhotoApi;
        // The callback is optional; without it, the computed fraction is discarded.
        if (function1 != null) {
            function1.invoke(Float.valueOf(f));
        }
    }
}
