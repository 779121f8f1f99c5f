/*
 * Runs PlayerKitInit.preCreatePlayer inside trace markers and swallows any throwable that
 * ExceptionFilter.shouldIgnore accepts.
 */
package app.ui;

public final class PlayerPreloadTask implements Runnable {

    public static final PlayerPreloadTask INSTANCE = new PlayerPreloadTask();

    public PlayerPreloadTask() {}

    @Override
    public void run() {
        TraceLogger.begin("PlayerKitInitImpl@6d9b.preloadPreCreate$1");
        try {
            PlayerKitInit.preCreatePlayer();
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldIgnore(t)) {
                // A rethrown error skips the end trace marker.
                throw t;
            }
        }
        TraceLogger.end("PlayerKitInitImpl@6d9b.preloadPreCreate$1");
    }

}
