/*
 * On session release, stops or returns the play thread unless it is null or reports the main
 * looper, logging when debug output is enabled. The pooled holder lives on the handler's enclosing
 * object, so the shared-thread path clears that field after release.
 */
package app.ui;

import android.os.HandlerThread;
import android.os.Looper;

import com.ss.android.ugc.aweme.player.sdk.v3.PlaySessionManager;

public final class SessionReleaseListener implements SessionReleaseCallback {

    public final PlaySessionManager.AcceleratePlayHandler handler;

    public SessionReleaseListener(PlaySessionManager.AcceleratePlayHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onSessionRelease(PlaySession session, HandlerThread playThread) {
        if (DebugFlags.enabled) {
            DebugFlags.log("PlaySessionManager", "AcceleratePlay onSessionRelease" + session + "playThread" + playThread);
        }
        // A null thread means there is nothing to release.
        if (playThread == null){
            return;
        }
        Looper looper = ViewUtils.getLooper(playThread);
        // A thread reporting the main looper is skipped, since the main looper cannot be quit.
        if (looper != Looper.getMainLooper()) {
            if (DebugFlags.enabled) {
                DebugFlags.log("PlaySessionManager", "AcceleratePlay onSessionRelease");
            }
            if (FeatureFlags2.isSharedHandlerThreadEnabled()) {
                HandlerThreadPool.INSTANCE.release(handler.this$0.playThreadHolder);
                handler.this$0.playThreadHolder = null;
            } else {
                playThread.quitSafely();
            }
        }
    }
}
