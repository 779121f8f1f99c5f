/*
 * Mirrors player engine callbacks into the PlaybackState held in the controller's state. It also
 * schedules the controller's progress runnable on its handler when playback starts and removes it
 * when play stops. Readiness records duration and video size, play-state changes set the playing
 * flag, stop and completion reset the state, and a size change fills in dimensions that are still
 * unknown. The remaining callbacks are ignored.
 */
package app.ui;

import android.os.Handler;

import com.ss.ttvideoengine.TTVideoEngine;

import java.util.Map;

public final class PlayerProgressListener implements PlayerEventListener {
    public final ProgressController controller;

    public PlayerProgressListener(ProgressController controller) {
        this.controller = controller;
    }

    @Override
    public void onEngineReady(TTVideoEngine engine) {
        // A null engine yields zero duration and zero size, so the state then holds no dimensions.
        long duration = engine != null ? engine.getDuration() : 0L;
        int videoWidth = engine != null ? engine.getVideoWidth() : 0;
        int videoHeight = engine != null ? engine.getVideoHeight() : 0;

        // Size is copied only when both dimensions are positive. For example, 1080x1920 is stored,
        // while 0x1920 stores 0x0 and leaves onVideoSizeChanged to fill the size in later.
        controller.state.setValue(
                videoWidth > 0 && videoHeight > 0
                        ? PlaybackState.copy(
                                (PlaybackState) controller.state.getValue(),
                                duration,
                                0L,
                                false,
                                false,
                                false,
                                true,
                                false,
                                videoWidth,
                                videoHeight,
                        94)
                        : PlaybackState.copy(
                                (PlaybackState) controller.state.getValue(),
                                duration,
                                0L,
                                false,
                                false,
                                false,
                                true,
                                false,
                                0,
                                0,
                        478));

        // Runs after the state write, so the notification follows the updated duration and size.
        controller.notifyChanged();
    }

    @Override
    public void onPlayStateChanged(int playState, TTVideoEngine engine) {
        // Only play state 1 counts as playing; every other value clears the playing flag passed
        // into the copy.
        boolean isPlaying = playState == 1;
        controller.state.setValue(
                PlaybackState.copy((PlaybackState) controller.state.getValue(), 0L, 0L, isPlaying, false, false, false, false, 0, 0, 507));

        if (isPlaying) {
            // Pending posts of the runnable are removed before it is scheduled again, so repeated
            // play callbacks do not leave earlier posts queued.
            ProgressController controller = this.controller;
            ((Handler) controller.handler).removeCallbacks(controller.runnable);
            long delay = 100L;
            ViewUtils.postDelayed(delay, controller.handler, controller.runnable);
        } else {
            // Leaving the playing state removes any pending post of the runnable.
            ProgressController controller = this.controller;
            ((Handler) controller.handler).removeCallbacks(controller.runnable);
        }
    }

    @Override
    public void onBufferingChanged(int buffering, TTVideoEngine engine) {
    }

    @Override
    public void onBufferingUpdate(int percent, TTVideoEngine engine) {
    }

    @Override
    public void onPrepared(TTVideoEngine engine) {
    }

    @Override
    public void onPlaybackStopped(PlayerError error) {
        // Stopping writes the same reset copy as a non-playing state change and also cancels the
        // pending runnable.
        controller.state.setValue(
                PlaybackState.copy((PlaybackState) controller.state.getValue(), 0L, 0L, false, false, false, false, false, 0, 0, 507));
        ((Handler) controller.handler).removeCallbacks(controller.runnable);
    }

    @Override
    public void onCompletion(TTVideoEngine engine) {
        // Completion sets the last boolean flag of the copy and, unlike a stop, leaves any pending
        // post of the runnable in place.
        controller.state.setValue(
                PlaybackState.copy((PlaybackState) controller.state.getValue(), 0L, 0L, false, false, false, false, true, 0, 0, 447));
    }

    @Override
    public void onEngineError(int errorCode, TrackInfo trackInfo) {
    }

    @Override
    public void onRenderStart(int firstFrame, TTVideoEngine engine) {
    }

    @Override
    public void onSeekComplete(TTVideoEngine engine) {
    }

    @Override
    public void onFirstFrame(TTVideoEngine engine) {
    }

    @Override
    public void onLoadStateChanged(TTVideoEngine engine) {
    }

    @Override
    public void onVideoStreamReady(TTVideoEngine engine) {
    }

    @Override
    public void onVideoSizeChanged(int width, int height, TTVideoEngine engine) {
        // Reports with a zero or negative dimension carry no usable size and are dropped.
        if (width <= 0 || height <= 0) {
            return;
        }
        PlaybackState previous = (PlaybackState) controller.state.getValue();
        // Only an unknown stored size is filled in, so the first valid report wins. For example, a
        // stored 0x0 plus 720x1280 stores 720x1280, and a later 1080x1920 is ignored.
        if (previous.videoWidth <= 0 || previous.videoHeight <= 0) {
            controller.state.setValue(
                    PlaybackState.copy(previous, 0L, 0L, false, false, false, false, false, width, height, 127));
        }
    }

    @Override
    public void onSubtitleChanged(int subtitleCount) {
    }

    @Override
    public void onStreamSwitched(int streamId) {
    }

    @Override
    public void onResolutionChanged(int dropped) {
    }

    @Override
    public void onBitrateChanged(int adaptiveBitrate, int playBitrate) {
    }

    @Override
    public void onTrackChanged(int trackId, int from, int to) {
    }

    @Override
    public void onProgressUpdate(int current, int duration) {
    }

    @Override
    public void onPrepareProgress(int progress, TTVideoEngine engine) {
    }

    @Override
    public void onNetworkChanged(int networkStatus, TTVideoEngine engine) {
    }

    @Override
    public void onCustomEvent(PlayerError playerError, String data) {
    }

    @Override
    public void onDecoderEvent(TTVideoEngine engine, int decodeEvent, PlayerInfo playerInfo) {
    }

    @Override
    public void onMediaInfo(
            TTVideoEngine engine,
            int mediaType,
            long key1,
            long key2,
            Map mediaInfo) {
    }

    @Override
    public void onExtraInfo(Map extraInfo) {
    }

    @Override
    public void onRecycled(TTVideoEngine engine) {
    }
}
