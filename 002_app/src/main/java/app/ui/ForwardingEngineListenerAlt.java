/*
 * Forwards completion, error, prepared and render-start events from the engine to the matching
 * listeners of an AlphaPlayer, passing player.self as the source. Each forward is skipped when its
 * listener is null. Nothing is logged, no player state is touched, and every other engine callback
 * is left empty.
 */
package app.ui;

import com.ss.ttvideoengine.TTVideoEngine;

public final class ForwardingEngineListenerAlt implements PlayerListener {

    public final AlphaPlayer player;

    public ForwardingEngineListenerAlt(AlphaPlayer player) {
        this.player = player;
    }

    @Override
    public final void onCompletion(TTVideoEngine engine) {
        if(player.completionListener != null) {
            player.completionListener.onCompletion(player.self);
        }
    }

    @Override
    public final void onError(PlayerError error) {
        // Code, internal code and description are passed through unchanged from the engine's
        // error.
        if (player.errorListener != null) {
            player.errorListener.onError(player.self,error.code, error.internalCode, error.desc);
        }
    }

    @Override
    public final void onPrepared(TTVideoEngine engine) {
        if (player.preparedListener != null) {
            player.preparedListener.onPrepared(player.self);
        }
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
        if (player.firstFrameListener != null) {
            player.firstFrameListener.onFirstFrame(player.self);
        }
    }

    @Override
    public final void onStreamChanged(int type, TTVideoEngine engine) {
    }

    @Override
    public final void onVideoStatusException(int status) {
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
