/*
 * Adapts a MainThreadSchedulerAction to Runnable, invoking it inside a trace section with
 * ExceptionFilter guarding throwables.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SafeMainThreadTask implements Runnable {

    /**
     * The constructor assigns a MainThreadSchedulerAction here, so that type must implement
     * Function0<Unit>; the returned Unit is dropped.
     */
    public final Function0<Unit> action;

    public SafeMainThreadTask(MainThreadSchedulerAction action) {
        this.action = action;
    }

    @Override
    public final void run() {
        TraceLogger.begin("MainThreadScheduler@3950.run$1");
        try {
            action.invoke();
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldSwallow(t)) throw t;
        }
        TraceLogger.end("MainThreadScheduler@3950.run$1");
    }
}
