/*
 * Turns video-engine player callbacks into playback status events, using static session state held
 * on the comment audio player manager. The error, load, playback-state and completion callbacks
 * cancel pending handler message 1001. Apart from errors, a status is published only while a play
 * id is set: Buffering, Ready, Playing, Paused or Completed, each carrying that id. Error and
 * completion clear the play id and release the player controller, so later callbacks for that
 * session publish nothing. The fields startTime and pauseStartTime are written in one callback and
 * read in another to compute durations.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.comment.audio.manager.player.CommentEnginePlayerManager;
import com.ss.ttvideoengine.TTVideoEngine;

import java.util.Map;

import unnamed.PlaybackEvent;

public final class CommentPlayerListener implements PlayerListener {

    @Override
    public final void onError(PlayerError playerError) {
        CommentEnginePlayerManager playerManager = CommentEnginePlayerManager.INSTANCE;
        StringBuilder obtain = StringBuilderUtils.obtain();
        obtain.append("onError, error= ");
        obtain.append(playerError);
        obtain.append(" playId = ");
        obtain.append(CommentEnginePlayerManager.playId);
        Logger15.log("CommentPlayerManger", StringBuilderUtils.release(obtain));
        // The error status is published even when no play id is set; a null error is reported as
        // code 0.
        CommentEnginePlayerManager.playbackEvents.setValue(new PlaybackEvent.Status.Error(CommentEnginePlayerManager.playId, playerError != null ? playerError.errorCode : 0));
        // Clearing the play id makes later load, playback and completion callbacks skip publishing
        // until a new id is set.
        CommentEnginePlayerManager.playId = "";

        // A toast appears only when a current activity holder and its fragment both exist;
        // otherwise the error produces no visible message.
        ActivityHolder current = ActivityTracker.getCurrent();
        if (current != null) {
            Fragment fragment = current.getFragment();
            if (fragment != null) {
                ToastBuilder4 dmtToast = new ToastBuilder4(fragment);
                dmtToast.setText(2131827069);

                dmtToast.show();

            }
        }
        // Cancels any queued message 1001 on the shared handler, then releases the player
        // controller to end the session.
        CommentEnginePlayerManager.handler.removeMessages(1001);
        CommentEnginePlayerManager.INSTANCE.getPlayerController().release();
    }

    @Override
    public final void onLoadStateChanged(int i, TTVideoEngine tTVideoEngine) {
        CommentEnginePlayerManager playerManager = CommentEnginePlayerManager.INSTANCE;
        StringBuilder obtain = StringBuilderUtils.obtain();
        obtain.append("onLoadStateChanged, loadState= ");
        obtain.append(i);
        obtain.append(" playId = ");
        obtain.append(CommentEnginePlayerManager.playId);
        StringBuilderUtils.release(obtain);
        // Message 1001 is cancelled on every load state change, even when no play id is set.
        CommentEnginePlayerManager.handler.removeMessages(1001);
        // Load state 1 publishes Buffering and state 2 publishes Ready; any other state, or an
        // empty play id, publishes nothing.
        if (CommentEnginePlayerManager.playId.length() != 0) {
            if (i != 1) {
                if (i == 2) {
                    CommentEnginePlayerManager.playbackEvents.setValue(new PlaybackEvent.Status.Ready(CommentEnginePlayerManager.playId));
                }
                return;
            }
            CommentEnginePlayerManager.playbackEvents.setValue(new PlaybackEvent.Status.Buffering(CommentEnginePlayerManager.playId));
        }
    }

    @Override
    public final void onPlaybackStateChanged(int i, TTVideoEngine tTVideoEngine) {
        CommentEnginePlayerManager playerManager = CommentEnginePlayerManager.INSTANCE;
        StringBuilder obtain = StringBuilderUtils.obtain();
        obtain.append("onPlaybackStateChanged -> ");
        obtain.append(i);
        obtain.append(" playId = ");
        obtain.append(CommentEnginePlayerManager.playId);
        StringBuilderUtils.release(obtain);
        CommentEnginePlayerManager.handler.removeMessages(1001);
        if (CommentEnginePlayerManager.playId.length() != 0) {
            // State 1 publishes Playing and state 2 publishes Paused; other states publish nothing
            // but still clear the session id and pause start time below.
            if (i != 1) {
                if (i == 2) {
                    // Paused carries the value from LJII and the duration, each 0 when the engine
                    // is null, plus the time since startTime; e.g. startTime 1000 and now 4500
                    // give 3500.
                    CommentEnginePlayerManager.playbackEvents.setValue(new PlaybackEvent.Status.Paused((tTVideoEngine != null ? tTVideoEngine.LJII() : 0), (tTVideoEngine != null ? tTVideoEngine.getDuration() : 0), System.currentTimeMillis() - CommentEnginePlayerManager.startTime, CommentEnginePlayerManager.playId, CommentEnginePlayerManager.sessionId, CommentEnginePlayerManager.sourceId));
                }
            } else {
                // startTime is reset each time playing begins, so Paused and Completed measure
                // from the latest Playing transition.
                CommentEnginePlayerManager.startTime = System.currentTimeMillis();
                // The pause gap is now minus pauseStartTime, or 0 when no pause start was
                // recorded; e.g. pauseStartTime 2000 and now 2600 give 600.
                CommentEnginePlayerManager.playbackEvents.setValue(new PlaybackEvent.Status.Playing((tTVideoEngine != null ? tTVideoEngine.getDuration() : 0), CommentEnginePlayerManager.startTime, CommentEnginePlayerManager.pauseStartTime != 0 ? System.currentTimeMillis() - CommentEnginePlayerManager.pauseStartTime : 0, CommentEnginePlayerManager.playId));
            }
            // Both are cleared for any state while a play id is set, so a session id reaches at
            // most one Paused event and a pause gap is reported once.
            CommentEnginePlayerManager.sessionId = "";
            CommentEnginePlayerManager.pauseStartTime = 0;
        }
    }

    @Override
    public final void onCompletion(TTVideoEngine tTVideoEngine) {
        CommentEnginePlayerManager playerManager = CommentEnginePlayerManager.INSTANCE;
        StringBuilder obtain = StringBuilderUtils.obtain();
        obtain.append("onCompletion playId = ");
        obtain.append(CommentEnginePlayerManager.playId);
        StringBuilderUtils.release(obtain);
        CommentEnginePlayerManager.handler.removeMessages(1001);
        // Completion with an empty play id does nothing beyond cancelling message 1001.
        if (CommentEnginePlayerManager.playId.length() != 0) {
            // Played time is now minus the last startTime, e.g. startTime 1000 and now 9000 give
            // 8000.
            CommentEnginePlayerManager.playbackEvents.setValue(new PlaybackEvent.Status.Completed(CommentEnginePlayerManager.playId, CommentEnginePlayerManager.sourceId, System.currentTimeMillis() - CommentEnginePlayerManager.startTime));
            CommentEnginePlayerManager.playId = "";
            CommentEnginePlayerManager.sessionId = "";
            CommentEnginePlayerManager.pauseStartTime = 0;
            // The controller is released only after every session field has been reset.
            CommentEnginePlayerManager.INSTANCE.getPlayerController().release();
        }
    }

    @Override
    public final void onCurrentPlaybackTimeUpdate(int i, TTVideoEngine tTVideoEngine) {
        // Only builds a diagnostic string; unlike the other handled callbacks it neither cancels
        // message 1001 nor publishes a status.
        CommentEnginePlayerManager playerManager = CommentEnginePlayerManager.INSTANCE;
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("onCurrentPlaybackTimeUpdate: currentPlaybackTime -> ");
        sb.append(i);
        sb.append(" playId = ");
        sb.append(CommentEnginePlayerManager.playId);
        StringBuilderUtils.release(sb);
    }

    /**
     * This and the remaining callbacks have empty bodies and publish no status.
     */
    @Override
    public final void onBufferingUpdate(int i, TTVideoEngine tTVideoEngine) {
    }

    @Override
    public final void onPrepared(TTVideoEngine tTVideoEngine) {
    }

    @Override
    public final void onStart(TTVideoEngine tTVideoEngine) {
    }

    @Override
    public final void onRelease(TTVideoEngine tTVideoEngine) {
    }

    @Override
    public final void onPreStart(TTVideoEngine tTVideoEngine) {
    }

    @Override
    public final void onPlayStateChanged(TTVideoEngine tTVideoEngine) {
    }

    @Override
    public final void onSeekComplete(TTVideoEngine tTVideoEngine) {
    }

    @Override
    public final void onVideoSizeChanged(int i, int i2) {
    }

    @Override
    public final void onFrameRendered(int i, TTVideoEngine tTVideoEngine) {
    }

    @Override
    public final void onRenderSizeChanged(int i, int i2) {
    }

    @Override
    public final void onResolutionChanged(int i) {
    }

    @Override
    public final void onSpeedChanged(int i) {
    }

    @Override
    public final void onBufferProgress(int i, int i2, int i3) {
    }

    @Override
    public final void onProgressUpdate(int i, TTVideoEngine tTVideoEngine) {
    }

    @Override
    public final void onMetadataLoaded(Map map) {
    }

    @Override
    public final void onLoopComplete(TTVideoEngine tTVideoEngine) {
    }

    @Override
    public final void onSourceChanged(TTVideoEngine tTVideoEngine, int i, VideoSource videoSource) {
    }

    @Override
    public final void onTrackChanged(int i, ResolutionParams resolutionParams) {
    }

    @Override
    public final void onSubtitleChanged(int i, int i2, TTVideoEngine tTVideoEngine) {

    }

    @Override
    public final void onErrorDetail(PlayerError playerError, String str) {
    }

    @Override
    public final void onEventReport(TTVideoEngine tTVideoEngine, int i, long j, long j2, Map map) {
    }

    @Override
    public final void onSurfaceChanged(int i) {
    }
}
