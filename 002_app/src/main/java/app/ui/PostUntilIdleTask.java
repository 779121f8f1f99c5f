/*
 * Runnable that, inside a trace section, hands its delay, argument and callback back to
 * DelayedExecutor.schedule with the remaining count lowered by one.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PostUntilIdleTask implements Runnable {
    public final Function0<Unit> callback;
    public final long delayMillis;
    public final int remaining;
    public final Object arg;


    public PostUntilIdleTask(int remaining, long delayMillis, Object arg, Function0 callback) {
        this.callback = callback;
        this.delayMillis = delayMillis;
        this.remaining = remaining;
        this.arg = arg;
    }

    @Override
    public final void run() {
        TraceLogger.begin("FluencyOptUtil@3a3b.postUntilIdle$1");
        try {
            // Each run passes remaining minus one; for example, a task built with 3 schedules the
            // next step with 2.
            DelayedExecutor.schedule(this.remaining - 1, this.delayMillis, this.arg, this.callback);
        } catch (Throwable throwable) {
            // Only ignorable throwables are swallowed; any other is rethrown and the trace end is
            // then skipped.
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("FluencyOptUtil@3a3b.postUntilIdle$1");
    }
}
