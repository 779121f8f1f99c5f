/*
 * Adapts any Function0 to Runnable, invoking it inside a trace section with throwables filtered
 * through ExceptionFilter.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PerfMonitorTask implements Runnable {

    public final Function0 action;

    public PerfMonitorTask(Function0 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        TraceLogger.begin("PerfMonitorHelperKt@b682.sam$java_lang_Runnable$0");
        try {
            action.invoke();
        } catch (Throwable t) {
            // A throwable that shouldSwallow rejects propagates out of run and skips
            // TraceLogger.end; the result of invoke is discarded.
            if (!ExceptionFilter.shouldSwallow(t)) throw t;
        }
        TraceLogger.end("PerfMonitorHelperKt@b682.sam$java_lang_Runnable$0");
    }
}
