/*
 * Releases the play thread held by an accelerate-play handler's session inside a named trace span;
 * any exception is rethrown unless ExceptionFilter chooses to swallow it.
 */
package app.ui;

import com.ss.android.ugc.aweme.player.sdk.v3.playsessionmanagerv5.AcceleratePlayHandler;

public final class AcceleratePlayTask implements Runnable {
    public final AcceleratePlayHandler handler;

    public AcceleratePlayTask(AcceleratePlayHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        TraceLogger.begin("AcceleratePlayHandler@9216.handleMessage$1");
        try {
            PlaySessionState state = handler.sessionState;
            if (state.playThread != null) {
                // With the shared pool enabled, the holder goes back to HandlerThreadPool and is
                // then nulled, so the state no longer points at a returned holder; otherwise the
                // thread itself is asked to quit safely.
                if (FeatureFlags2.isSharedHandlerThreadEnabled()) {
                    HandlerThreadPool.INSTANCE.release(state.playThreadHolder);
                    state.playThreadHolder = null;
                } else {
                    state.playThread.quitSafely();
                }
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("AcceleratePlayHandler@9216.handleMessage$1");
    }
}
