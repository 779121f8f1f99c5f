/*
 * Relays TTVideoEngine callbacks for one EnginePlayer to that player's listeners, passing
 * player.self as the source and logging each event under one tag. Completion and error both end a
 * playback run by clearing the player's playing and prepared flags after the listeners have run.
 * In SR mode a completion is reported to playbackCallback as a failure carrying the engine's
 * reason; otherwise it is reported as success. The bufferingStarted flag, reset in onPrepare,
 * limits buffering logs to one per preparation.
 */
package app.ui;

import com.ss.ttvideoengine.TTVideoEngine;

public final class EnginePlayerListener implements PlayerListener {

    public final EnginePlayer player;

    public EnginePlayerListener(EnginePlayer player) {
        this.player = player;
    }

    @Override
    public final void onCompletion(TTVideoEngine engine) {
        LiveLogger5.v("TTEnginePlayerImplKt_gift_video_engine", "onCompletion : " + player.getDebugInfo());
        // In SR mode even a normal completion counts as failure; the reason is 0 when the player
        // has no engine.
        if(player.srMode){
            // option 660 of the player's own engine holds the SR failure reason
            int failReason = (player.engine != null) ? player.engine.LJJIII(660) : 0;
            Logger13.e("TTEnginePlayerImplKt_gift_video_engine", "SR play fail and fail reason is " + failReason);
            if(player.playbackCallback != null) {
                PlaybackResultCallback playbackResultCallback = player.playbackCallback;
                playbackResultCallback.onFailed(failReason);
            } 
        } else if(player.playbackCallback != null) {
            player.playbackCallback.onSucceeded();
        }
        // The completion listener runs whether or not the SR branch reported failure, so both
        // callbacks can fire for one completion.
        if(player.completionListener != null) {
            player.completionListener.onCompletion(player.self);
        } else{
            Logger13.e("TTEnginePlayerImplKt_gift_video_engine", "onCompletion missed, preparedListener is null");
        }
        // Cleared after the listeners return, so code inside them still sees the state from before
        // completion.
        player.playing=false;
        player.prepared=false;
    }

    @Override
    public final void onError(PlayerError error) {
        Logger13.e("TTEnginePlayerImplKt_gift_video_engine", "tte onError, code=" + error.code + ", internal=" + error.internalCode + ", desc=" + error.desc + ", hasListener=" + (player.errorListener != null));
        if(player.errorListener != null) {
            player.errorListener.onError(player.self,error.code, error.internalCode, error.desc);
        }
        player.playing=false;
        player.prepared=false;
    }

    @Override
    public final void onPrepared(TTVideoEngine engine) {
        LiveLogger5.v("TTEnginePlayerImplKt_gift_video_engine", "onPrepared : " + player.getDebugInfo());
        if(player.preparedListener!= null) {
            player.preparedListener.onPrepared(player.self);
        } else{
            Logger13.e("TTEnginePlayerImplKt_gift_video_engine", "onPrepared missed, preparedListener is null");
        }
    }

    @Override
    public final void onPrepare(TTVideoEngine engine) {
        // Re-armed on each preparation so the next buffering update is logged again.
        player.bufferingStarted = false;
        Logger13.i("TTEnginePlayerImplKt_gift_video_engine", "tte onPrepare");
    }

    @Override
    public final void onLoadStateChanged(int loadState, TTVideoEngine engine) {
        Logger13.i("TTEnginePlayerImplKt_gift_video_engine", "tte onLoadStateChanged, loadState=" + loadState);
    }

    @Override
    public final void onBufferingUpdate(int percent, TTVideoEngine engine) {
        // Only the first update after onPrepare is logged; later percentages are dropped.
        if (!player.bufferingStarted) {
            player.bufferingStarted = true;
            Logger13.i("TTEnginePlayerImplKt_gift_video_engine", "tte onBufferingUpdate first, percent=" + percent);
        }
    }

    @Override
    public final void onPlaybackStateChanged(int state, TTVideoEngine engine) {
        Logger13.i("TTEnginePlayerImplKt_gift_video_engine", "tte onPlaybackStateChanged, state=" + state);
    }

    @Override
    public final void onRenderStart(TTVideoEngine engine) {
        LiveLogger5.v("TTEnginePlayerImplKt_gift_video_engine", "onRenderStart : " + player.getDebugInfo());
        // A missing listener is logged as an error rather than failing the render-start event.
        if(player.firstFrameListener != null) {
            player.firstFrameListener.onFirstFrame(player.self);
        } else{
            Logger13.e("TTEnginePlayerImplKt_gift_video_engine", "tte onRenderStart fail, firstFrameListener is null");
        }
    }

    @Override
    public final void onStreamChanged(int type, TTVideoEngine engine) {
        Logger13.i("TTEnginePlayerImplKt_gift_video_engine", "onStreamChanged");
    }

    @Override
    public final void onVideoStatusException(int status) {
        Logger13.e("TTEnginePlayerImplKt_gift_video_engine", "tte onVideoStatusException, status=" + status);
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
