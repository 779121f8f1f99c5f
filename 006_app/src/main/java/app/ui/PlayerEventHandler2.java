/*
 * Listens to video engine events for a CameoPlayerScene and acts only on play end, error, video
 * size change and render start. A size change stores the new width and height as overrides on the
 * scene and posts a runnable to the card overlay. The first rendered frame uses those overrides to
 * choose the scale and records the time since the scene's start. It then fires the first-frame
 * callback with that time and the current quality. Errors are traced and then shown on the scene.
 */
package app.ui;

import android.widget.FrameLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.ttvideoengine.TTVideoEngine;

import java.util.Map;

public final class PlayerEventHandler2 implements PlayerEventListener {
    public final CameoPlayerScene playerScene;

    public final void onAudioStateChanged(int i, TTVideoEngine tTVideoEngine) {
    }

    public final void onBufferStart(int i, TTVideoEngine tTVideoEngine) {
    }

    public final void onCompletion(int i, TTVideoEngine tTVideoEngine) {
    }

    public final void onCustomEvent(TTVideoEngine tTVideoEngine, int i, long j, long j2, Map map) {
    }

    public final void onErrorDetail(PlayerError playerError, String str) {
    }

    public final void onInfoChanged(Map map) {
    }

    public final void onLoadStateChanged(int i, TTVideoEngine tTVideoEngine) {
    }

    public final void onLoopCount(int i) {
    }

    public final void onPrepareStart(TTVideoEngine tTVideoEngine) {
    }

    public final void onPrepared(TTVideoEngine tTVideoEngine) {
    }

    public final void onProgressUpdate(int i) {
    }

    public final void onRelease(TTVideoEngine tTVideoEngine) {
    }

    public final void onResolutionChanged(int i, int i2) {
    }

    public final void onRetry(int i, TTVideoEngine tTVideoEngine) {
    }

    public final void onRotate(int i, int i2, int i3) {
    }

    public final void onSeekComplete(int i, TTVideoEngine tTVideoEngine) {
    }

    public final void onStateChanged(int i, TrackInfo trackInfo) {
    }

    public final void onStop(TTVideoEngine tTVideoEngine) {
    }

    public final void onSubtitleChanged(int i) {
    }

    public final void onTimeUpdate(int i, int i2) {
    }

    public final void onVideoInfo(TTVideoEngine tTVideoEngine, int i, PlayerInfo playerInfo) {
    }

    public final void onPlayStart(TTVideoEngine video) {
    }

    public final void onPause(TTVideoEngine video) {
    }

    /**
     * Completion reaches the scene's callbacks only through this method; onCompletion above does
     * nothing.
     */
    public final void onPlayEnd(TTVideoEngine video) {
        ((PlayerCallbacks) this.playerScene.getCallbacks()).onPlayEnd.invoke();
    }

    public final void onError(PlayerError error) {
        CameoPlayerScene cameoPlayerScene = this.playerScene;
        // The error is written to the trace sink before the scene shows it with its code and text.
        TraceUtils.fillError(cameoPlayerScene.traceSink, new PlaybackErrorTraceFiller(error, cameoPlayerScene));
        this.playerScene.showError(error.code, error.toString());
    }

    public final void onVideoSizeChanged(int i, int i2, TTVideoEngine tTVideoEngine) {
        CameoPlayerScene cameoPlayerScene = this.playerScene;
        // Stored synchronously, so a render start that arrives before the posted runnable runs
        // still uses the new size.
        cameoPlayerScene.videoWidthOverride = Integer.valueOf(i);
        cameoPlayerScene.videoHeightOverride = Integer.valueOf(i2);
        CardItemHolder2 cardItemHolder2 = this.playerScene.cardHolder;
        if (cardItemHolder2 != null) {
            FrameLayout frameLayout = cardItemHolder2.overlayContainer;
            if (frameLayout != null) {
                // Without a card holder or overlay container, the size is stored but nothing is
                // posted.
                HandlerHook.viewPost(frameLayout, new VideoSizeChangedRunnable(this.playerScene, i, i2));
            }
        }
    }

    public final void onRenderStart(TTVideoEngine video) {
        PlaybackReportingHelper playbackReportingHelper = this.playerScene.feedbackViewModel;
        if (playbackReportingHelper != null) {
            // Reporting happens only when a feedback view model is present.
            LoginStatusReporter.report(playbackReportingHelper);
        }
        // The elapsed time is 0 when no positive start time was recorded; for example, a start of
        // 10000 and a current time of 10450 give 450.
        long currentTimeMillis = this.playerScene.startTimeMillis > 0 ? System.currentTimeMillis() - this.playerScene.startTimeMillis : 0;
        TraceUtils.fillDuration(this.playerScene.traceSink, new DurationTraceFiller(currentTimeMillis));
        CameoPlayerScene cameoPlayerScene = this.playerScene;
        // A positive override wins, then the engine's size, then the stored player state
        int i;
        // The overrides are unboxed, so they must be non-null here; for example, an override of 0
        // with an engine width of 720 gives 720, while an override of 1080 gives 1080.
        if (cameoPlayerScene.videoWidthOverride.intValue() > 0) {
            i = cameoPlayerScene.videoWidthOverride.intValue();
        } else {
            Integer videoWidth = video != null ? video.getVideoWidth() : null;
            i = videoWidth != null ? videoWidth.intValue() : ((PlayerState15) this.playerScene.getPlayerHolder().playerState).width;
        }
        int i2;
        if (this.playerScene.videoHeightOverride.intValue() > 0) {
            i2 = this.playerScene.videoHeightOverride.intValue();
        } else {
            Integer videoHeight = video != null ? video.getVideoHeight() : null;
            i2 = videoHeight != null ? videoHeight.intValue() : ((PlayerState15) this.playerScene.getPlayerHolder().playerState).height;
        }
        // The scale is set before the first-frame callback fires, so that callback runs with the
        // new scale already applied.
        cameoPlayerScene.setScaled(cameoPlayerScene.resolveScale(i, i2));
        ((PlayerCallbacks) this.playerScene.getCallbacks()).onFirstFrame.invoke(Long.valueOf(currentTimeMillis), this.playerScene.getCurrentQuality());
    }

    public PlayerEventHandler2(CameoPlayerScene cameoPlayerScene) {
        this.playerScene = cameoPlayerScene;
    }
}
