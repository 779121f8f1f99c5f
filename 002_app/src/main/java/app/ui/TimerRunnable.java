/*
 * Runs the timer task's current action inside a trace section.
 */
package app.ui;

public final class TimerRunnable implements Runnable {
    public final TimerTask timer;

    public TimerRunnable(TimerTask timerTask) {
        this.timer = timerTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("Timer@13b1.run$1L");
        // The action is read on each run, and a null action simply skips straight to closing the
        // trace.
        Runnable runnable = this.timer.action;
        if (runnable != null) {
            runnable.run();
        }
        TraceLogger.end("Timer@13b1.run$1L");
    }
}
