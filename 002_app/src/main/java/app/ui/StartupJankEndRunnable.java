/*
 * Marks the startup jank phase as ended in StartupJankFlags, then runs RunnableDelayedExecutor's
 * pending runnables, all inside a trace section.
 */
package app.ui;

public final class StartupJankEndRunnable implements Runnable {

    @Override
    public final void run() {
        TraceLogger.beginSection("StartupJankOptEntry@3e83.onStartupJankEnd$4L");
        StartupJankFlags.jankEnded = true;
        RunnableDelayedExecutor.executePending();
        TraceLogger.endSection("StartupJankOptEntry@3e83.onStartupJankEnd$4L");
    }
}
