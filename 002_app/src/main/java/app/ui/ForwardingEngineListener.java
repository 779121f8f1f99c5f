/*
 * Forwards four engine events of a ForwardingPlayer to its listeners, each with player.self as the
 * source: completion, error, prepared and render start. Each forward is skipped when the matching
 * listener is null, and every other engine callback is ignored. Completion is also logged with the
 * player's own tag and name plus the engine instance. Unlike EnginePlayerListener, no player state
 * flags are changed here.
 */
package app.ui;

import com.ss.ttvideoengine.TTVideoEngine;

public final class ForwardingEngineListener implements PlayerListener {

    public final ForwardingPlayer player;

    public ForwardingEngineListener(ForwardingPlayer player) {
        this.player = player;
    }

    @Override
    public final void onCompletion(TTVideoEngine engine) {
        // Logged before the null check, so completions are traced even when no listener is set.
        Logger13.d(player.tag,"onCompletion player : [" + player.name + ", " + engine + ']');
        if(player.completionListener != null) {
            player.completionListener.onCompletion(player.self);
        }
    }

    @Override
    public final void onError(PlayerError error) {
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
