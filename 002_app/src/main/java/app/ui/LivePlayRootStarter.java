/*
 * Starts the live play manager between trace begin and end markers; throwables the filter rejects
 * are rethrown and skip the end marker.
 */
package app.ui;

public final class LivePlayRootStarter implements Runnable {

    @Override
    public final void run() {
        TraceLogger.begin("LivePlayRootManagerV2@6c53.start$1");
        try {
            LivePlayManager.start();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) throw e;
        }
        TraceLogger.end("LivePlayRootManagerV2@6c53.start$1");
    }
}
