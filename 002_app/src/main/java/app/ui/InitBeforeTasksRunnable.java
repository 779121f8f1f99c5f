/*
 * Runnable that runs the app initializer's before-tasks step inside a named trace section, so the
 * step can be handed to any executor or thread.
 */
package app.ui;

public final class InitBeforeTasksRunnable implements Runnable {
    public final AppInitializer app;

    public InitBeforeTasksRunnable(AppInitializer appInitializer) {
        this.app = appInitializer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.beginSection("AwemeApplicationImpl@4971.initBeforeTasks$1L");
        this.app.runInitBeforeTask();
        TraceLogger.endSection("AwemeApplicationImpl@4971.initBeforeTasks$1L");
    }
}
