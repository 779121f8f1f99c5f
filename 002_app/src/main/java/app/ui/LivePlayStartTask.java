/*
 * Runnable that calls LivePlayRootManagerV2.startInternal between trace begin and end markers; the
 * constructor only reads the manager's singleton instance.
 */
package app.ui;

public final class LivePlayStartTask implements Runnable {
    public LivePlayStartTask() {
        LivePlayRootManagerV2 rootManager = LivePlayRootManagerV2.INSTANCE;
    }

    @Override
    public final void run() {
        LivePlayRootManagerV2 rootManager = LivePlayRootManagerV2.INSTANCE;
        TraceLogger.begin("LivePlayRootManagerV2@6c53.start$1L");
        LivePlayRootManagerV2.startInternal();
        TraceLogger.end("LivePlayRootManagerV2@6c53.start$1L");
    }
}
