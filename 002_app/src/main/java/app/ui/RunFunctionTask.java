/*
 * Adapts any Function0 to Runnable, invoking it inside a trace section and discarding its result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RunFunctionTask implements Runnable {

    public final Function0 action;

    public RunFunctionTask(Function0 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        TraceLogger.begin("TangramKt@58e1.sam$java_lang_Runnable$0");
        try {
            action.invoke();
        } catch (Throwable t) {
            // Rejected throwables propagate out of run and skip TraceLogger.end; swallowed ones
            // let it finish normally.
            if (!ExceptionFilter.shouldSwallow(t)) throw t;
        }
        TraceLogger.end("TangramKt@58e1.sam$java_lang_Runnable$0");
    }
}
