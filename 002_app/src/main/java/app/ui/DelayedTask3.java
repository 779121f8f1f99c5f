/*
 * Wraps a task so that each run first re-posts itself on the given Handler after delayMs and then
 * runs the task, which gives a repeating timer. Each run sits between trace markers, and
 * throwables that ExceptionFilter.shouldIgnore accepts are swallowed.
 */
package app.ui;

import Y.RunnableAdapter115;

import android.os.Handler;

public final class DelayedTask3 implements Runnable {
    public final Runnable task;
    public final Handler handler;
    public final long delayMs;

    public DelayedTask3(long delayMs, Handler handler, RunnableAdapter115 task) {
        this.task = task;
        this.handler = handler;
        this.delayMs = delayMs;
    }

    @Override
    public final void run() {
        TraceLogger.begin("TaskLooperService$WorkTaskWrapper@c39e.run");
        try {
            // Schedules the next run before running the task, so it repeats every delayMs.
            Handler handler = this.handler;
            if (handler != null) {
                ViewUtils.postDelayed(this.delayMs, handler, this);
            }
            // The next run is already queued, so a task that throws still repeats. With a null
            // handler the task runs once.
            this.task.run();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("TaskLooperService$WorkTaskWrapper@c39e.run");
    }
}
