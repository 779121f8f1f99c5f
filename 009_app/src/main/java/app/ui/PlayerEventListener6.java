/*
 * Listens to player events and drives the voice playback state kept in VoicePlayerKit's static
 * fields. Each handled event checks that its source id is the current source, then updates the
 * state flow, the timeout and the pending play report. Prepare and rebuffer post a PlayingState
 * and arm a timeout. First frame clears the timeout, reports timing and posts a BufferingState.
 * Pause posts a resuming state with the current position. Completion and failure tear down the
 * current playback and fire saved callbacks. Most other callbacks are empty.
 */
package app.ui;

import android.view.Surface;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class PlayerEventListener6 implements LivePlayable {

    /**
     * Only a true flag for the current source changes state; a false flag leaves everything as it
     * is.
     */
    public final void onBuffering(String str, boolean z, PlayerSession2 session) {
        VoicePlayerKit kit = VoicePlayerKit.INSTANCE;
        if (VoicePlayerKit.isCurrentSource(str)) {
            if (z) {
                VoicePlayerKit.logInfo("onBuffering (rebuffer), id=" + str + ", playbackId=" + VoicePlayerKit.playbackId);
                // The engine duration is narrowed to int by the cast, as in the other states
                // posted here.
                VoicePlayerKit.stateFlow.setValue(new PlayingState(VoicePlayerKit.playbackId, (int) VoicePlayerKit.player.getEngine().getDuration()));
                // Arms a timeout for this playback id; onPlaying, onPlayPause, onPlayCompleted and
                // onPlayFailed clear it.
                VoicePlayerKit.startTimeout(VoicePlayerKit.playbackId);
            }
        }
    }

    public final void onSpeedChanged(String str, float f) {
    }

    public final void onPlayPrepare(String str) {
        VoicePlayerKit kit = VoicePlayerKit.INSTANCE;
        // Called before isCurrentSource, as in onPlaying and onPlayFailed; onBuffering,
        // onPlayPause and onPlayCompleted do not call it.
        VoicePlayerKit.adoptSourceId(str);
        if (VoicePlayerKit.isCurrentSource(str)) {
            VoicePlayerKit.logInfo("onPlayPrepare (buffering), id=" + str + ", playbackId=" + VoicePlayerKit.playbackId);
            // Posts PlayingState with 0 where the rebuffer path passes the engine duration.
            VoicePlayerKit.stateFlow.setValue(new PlayingState(VoicePlayerKit.playbackId, 0));
            VoicePlayerKit.startTimeout(VoicePlayerKit.playbackId);
        }
    }

    public final void t2(String str) {
    }

    public final void oz2(String str) {
    }

    public final void onPlaying(String str, PlayerSession2 session) {
        VoicePlayerKit kit = VoicePlayerKit.INSTANCE;
        VoicePlayerKit.adoptSourceId(str);
        if (VoicePlayerKit.isCurrentSource(str)) {
            VoicePlayerKit.logInfo("onPlaying (first frame), id=" + str + ", playbackId=" + VoicePlayerKit.playbackId);
            // Stops the timeout armed by onPlayPrepare or onBuffering.
            VoicePlayerKit.clearTimeout();
            PlayConfig playConfig = VoicePlayerKit.playConfig;
            if (playConfig != null) {
                // Reports a copy of the pending config stamped with two current times; the other
                // optional fields stay null and the trailing constant is passed to copyWith as it
                // is.
                PlayConfig.copyWith(playConfig, 0, null, null, null, null, null, null, null, null, null, System.currentTimeMillis(), System.currentTimeMillis(), 442367).report();
            }
            // Because the config is cleared, a later onPlayFailed finds null and skips its report,
            // so each config is reported at most once.
            VoicePlayerKit.playConfig = null;
            // Records the first-frame time together with the duration.
            VoicePlayerKit.stateFlow.setValue(new BufferingState(VoicePlayerKit.playbackId, System.currentTimeMillis(), (int) VoicePlayerKit.player.getEngine().getDuration()));
        }
    }

    public final void A8(MultiTrackSelectionParam multiTrackSelectionParam, String str) {
    }

    public final void onDecoderBuffering(String str, boolean z, PlayerSession2 session) {
    }

    public final void sd(String str, JSONObject jSONObject) {
    }

    public final void px(JSONObject jSONObject) {
    }

    public final void onFrameAboutToBeRendered(int i, long j, long j2, Map map) {
    }

    public final void onBufferedPercent(String str, long j, int i) {
    }

    public final void vw(Surface surface) {
    }

    public final void zN() {
    }

    public final void onPlayCompletedFirstTime(String str, PlayerSession2 session) {
    }

    public final void onPlayCompleted(String str, int i) {
        VoicePlayerKit kit = VoicePlayerKit.INSTANCE;
        if (VoicePlayerKit.isCurrentSource(str)) {
            VoicePlayerKit.logInfo("onPlayCompleted, id=" + str + ", playbackId=" + VoicePlayerKit.playbackId);
            VoicePlayerKit.clearTimeout();
            // Both listeners are copied to locals before the fields are nulled, so they can still
            // be called after the reset below.
            ErrorListener completionListener = VoicePlayerKit.errorListener;
            PlayListener pendingEvent = VoicePlayerKit.playListener;
            // The state is reset before any callback runs, so a callback sees an idle state, an
            // empty playbackId and cleared listeners.
            VoicePlayerKit.stateFlow.setValue(IdleState3.INSTANCE);
            VoicePlayerKit.playbackId = "";
            VoicePlayerKit.currentItem = null;
            VoicePlayerKit.errorListener = null;
            VoicePlayerKit.stopListener = null;
            VoicePlayerKit.playListener = null;
            // The saved event is sent through the event service with its stored name and params.
            if (pendingEvent != null) {
                ((EventService) AccountService2.getService()).sendEvent(pendingEvent.eventName, pendingEvent.eventParams);
            }
            if (completionListener != null) {
                completionListener.onPlaybackFinished();
            }
        }
    }

    public final void j2(NetworkState2 state) {
    }

    public final void onCrosstalkHappened(String str, List list) {
    }

    public final void onLiveRenderFirstFrame(String str, FirstFrameInfo firstFrameInfo) {
    }

    public final void onPlayPause(String str) {
        VoicePlayerKit kit = VoicePlayerKit.INSTANCE;
        // Pausing does not call adoptSourceId, so only a source that is already current is
        // handled.
        if (VoicePlayerKit.isCurrentSource(str)) {
            VoicePlayerKit.clearTimeout();
            VoicePlayerHolder holder = VoicePlayerKit.player;
            // Snapshot of the engine's current position and duration, both narrowed to int.
            VoicePlayerKit.stateFlow.setValue(new VoiceStateResuming(VoicePlayerKit.playbackId, (int) holder.getEngine().getCurrentPosition(), (int) holder.getEngine().getDuration()));
        }
    }

    public final void onStopPlay(String str) {
    }

    public final void onPlayRelease(String str) {
    }

    public final void onVideoSecondFrame(String str) {
    }

    public final void onPreparePlay(String str, PlayerSession2 session) {
    }

    public final void onPlayStop(String str, JSONObject jSONObject, PlayerSession2 session) {
    }

    public final void onRetryOnError(String str, PlayError error) {
    }

    public final void onSeekStart(String str, int i, float f) {
    }

    public final void onBufferedTimeMs(String str, long j) {
    }

    public final void pz(PlayerErrorInfo errorInfo) {
    }

    public final void onCompleteLoaded(String str, boolean z) {
    }

    public final void onPreRenderSessionMissed(String str) {
    }

    public final void onSeekEnd(String str, boolean z) {
    }

    public final void onRenderSeekComplete(String str, boolean z) {
    }

    public final void onMaskInfoCallback(String str, MaskInfo maskInfo) {
    }

    public final void onPreRenderReady(String str) {
        // Hands this listener and the source id to the shared pre-render helper.
        PreRenderHelper.handlePreRenderReady(this, str);
    }

    public final void onVideoBitrateChanged(String str, VideoBitrate bitrate, int i) {
    }

    public final void onResumePlay(String str, PlayerSession2 session) {
    }

    public final void tK2(LiveErrorInfo errorInfo) {
    }

    public final void onPlayProgressChange(String str, long j, long j2) {
    }

    public final void onPlayerInternalEvent(String str, int i, JSONObject jSONObject) {
    }

    public final void onLoopPlay(String str, int i) {
    }

    public final void onVideoSizeChanged(String str, int i, int i2) {
    }

    public final void onPausePlay(String str, PlayerSession2 session) {
    }

    public final void onPlayPrepared(String str) {
    }

    public final void onPlayFailed(String str, PlayError error, PlayerSession2 session) {
        Integer num = null;
        if (error != null) {
            // LJ is taken as the network error code; a null error logs and reports null.
            num = error.LJ;
        }
        VoicePlayerKit kit = VoicePlayerKit.INSTANCE;
        // Logging happens before the source check, so failures from any source are recorded.
        VoicePlayerKit.logInfo("onPlayFailed, id=" + str + ", networkErrorCode=" + num + ", playbackId=" + VoicePlayerKit.playbackId);
        VoicePlayerKit.adoptSourceId(str);
        if (VoicePlayerKit.isCurrentSource(str)) {
            VoicePlayerKit.clearTimeout();
            PlayConfig playConfig = VoicePlayerKit.playConfig;
            if (playConfig != null) {
                // Reports with the first argument 3 and the error code; the other optional fields
                // stay null.
                PlayConfig.copyWith(playConfig, 3, num, null, null, null, null, null, null, null, null, null, null, 524239).report();
            }
            VoicePlayerKit.playConfig = null;
            // Resets playback and passes the error code, which may be null, to the reset callback
            // path.
            VoicePlayerKit.resetWithCallback(num);
        }
    }

    public final void onRenderFirstFrame(String str, FirstFrameInfo firstFrameInfo) {
    }
}
