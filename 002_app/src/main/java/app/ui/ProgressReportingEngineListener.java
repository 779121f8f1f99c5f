/*
 * Extended engine listener for an EnginePlayer in which only progress reports have an effect;
 * every other callback is empty. reportProgress pairs the engine's progress value with the
 * player's current video duration and passes both, with player.self, to progressCallback.
 */
package app.ui;

import com.ss.ttvideoengine.TTVideoEngine;

import java.util.Map;

public final class ProgressReportingEngineListener implements ExtendedPlayerListener {

    public final EnginePlayer player;

    public ProgressReportingEngineListener(EnginePlayer player) {
        this.player = player;
    }

    @Override
    public final void onCompletion(TTVideoEngine engine) {
    }

    @Override
    public final void onError(PlayerError error) {
    }

    @Override
    public final void onPrepared(TTVideoEngine engine) {
    }

    @Override
    public final void onPrepare(TTVideoEngine engine) {
    }

    @Override
    public final void onLoadStateChanged(int loadState, TTVideoEngine engine) {
    }

    @Override
    public final void onBufferingUpdate(int percent, TTVideoEngine engine) {
    }

    @Override
    public final void onPlaybackStateChanged(int state, TTVideoEngine engine) {
    }

    @Override
    public final void onRenderStart(TTVideoEngine engine) {
    }

    @Override
    public final void onStreamChanged(int type, TTVideoEngine engine) {
    }

    @Override
    public final void onVideoStatusException(int status) {
    }

    @Override
    public final void onDurationChanged(int first, int second) {
    }

    @Override
    public final void onPositionChanged(int first, int second) {
    }

    /**
     * Any exception from reading video info or from the callback itself is caught and dropped, so
     * a failing report never escapes to the engine. With no progressCallback set, nothing happens.
     * Duration is read fresh on every report, so a change in video info shows up in the next call.
     */
    @Override
    public final void reportProgress(int progress, TTVideoEngine engine) {
        try {
            if (player.progressCallback != null) {
                player.progressCallback.onReport(progress, player.getVideoInfo().getDuration(),player.self );
            }

        } catch (Exception e) {
            ;
        }

    }

    @Override
    public final void onExtraInfo(Map extra) {
    }

    @Override
    public final void onVideoStatus(int status, TTVideoEngine engine) {
    }

    @Override
    public final void onTrackInfo(int trackType, ResolutionParams params) {
    }

    @Override
    public final void onPlayerInfo(TTVideoEngine engine, int infoId, VideoSource videoSource) {
    }

    @Override
    public final void onMediaEvent(TTVideoEngine engine, int event, long position, long availTime, Map extra) {
    }

    @Override
    public final void onSeekComplete(TTVideoEngine engine) {
    }

    @Override
    public final void onVideoInfo(int infoType, int width, int height) {
    }

    @Override
    public final void onQualityChanged(int quality) {
    }

    @Override
    public final void onWarning(PlayerError error, String message) {
    }

    @Override
    public final void onRetryEngine(TTVideoEngine engine) {
    }

    @Override
    public final void onRetry(int retryIndex) {
    }

    //不涉及到player的方法

    @Override
    public final void onPlayerIdle(TTVideoEngine engine) {

    }

    @Override
    public final void onPlayStart(TTVideoEngine engine) {

    }

    @Override
    public final void onSizeChanged(int width, int height, TTVideoEngine engine) {

    }
}
