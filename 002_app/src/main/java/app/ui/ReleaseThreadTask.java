/*
 * Traced task that clears pending work on the player's handler and then returns the shared
 * handler-thread holder to HandlerThreadPool; exceptions are rethrown unless the filter swallows
 * them.
 */
package app.ui;

public final class ReleaseThreadTask implements Runnable {
    public final TtkLivePlayer player;
    public final SharedHandlerThreadHolder session;

    public ReleaseThreadTask(TtkLivePlayer player, SharedHandlerThreadHolder session) {
        this.player = player;
        this.session = session;
    }

    @Override
    public final void run() {
        TraceLogger.begin("TTKLivePlayer2@97f4._releaseThread$1");
        try {
            // A null token removes every pending callback and message, whatever token they were
            // posted with.
            player.handler.removeCallbacksAndMessages(null);
            HandlerThreadPool.INSTANCE.release(session);
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("TTKLivePlayer2@97f4._releaseThread$1");
    }
}
