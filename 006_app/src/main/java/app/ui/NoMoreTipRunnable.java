/*
 * Deferred call to the scene's updateNoMoreTip, wrapped in trace begin and end markers; a failure
 * is rethrown unless ExceptionFilter swallows it, in which case the end marker still runs.
 */
package app.ui;

public final class NoMoreTipRunnable implements Runnable {
    public final AiRemixChatListScene scene;

    public NoMoreTipRunnable(AiRemixChatListScene scene) {
        this.scene = scene;
    }

    @Override
    public final void run() {
        TraceLogger.begin("AIRemixChatListPageScene@9ff5.shouldShowNoMoreTipByHeight$1");

        try {
            this.scene.updateNoMoreTip();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }

        TraceLogger.end("AIRemixChatListPageScene@9ff5.shouldShowNoMoreTipByHeight$1");
    }
}
