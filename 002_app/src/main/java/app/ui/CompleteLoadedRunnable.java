/*
 * Runnable that, when run, tells an optional OnUIPlayListener that a video finished loading,
 * passing the loaded info held by the player's owner. It then records a COMPLETE_LOADED player
 * event for that video id. All of this sits inside a named trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

public final class CompleteLoadedRunnable implements Runnable {
    public final PlayerInitCallback player;
    public final OnUIPlayListener listener;
    public final String videoId;

    public CompleteLoadedRunnable(PlayerInitCallback initCallback, OnUIPlayListener onUIPlayListener, String str) {
        this.player = initCallback;
        this.listener = onUIPlayListener;
        this.videoId = str;
    }

    @Override
    public final void run() {
        TraceLogger.begin("SimplifyPlayerImpl@37de.initPlayer$1$onCompleteLoaded$1");
        try {
            OnUIPlayListener onUIPlayListener = listener;
            // A null listener skips only the callback; the event is still recorded.
            if (onUIPlayListener != null) {
                onUIPlayListener.onCompleteLoaded(videoId, player.owner.loadedInfo);
            }
            PlayerEventRecorder.getInstance().record(videoId, "PlayerCallback_COMPLETE_LOADED");
        } catch (Throwable th) {
            // Throwables that ExceptionFilter marks as ignorable are swallowed; any other is
            // rethrown to the caller.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("SimplifyPlayerImpl@37de.initPlayer$1$onCompleteLoaded$1");
    }
}
