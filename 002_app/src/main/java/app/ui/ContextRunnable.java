/*
 * Adapts any Function0 to Runnable, invoking it inside a trace section and discarding its result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ContextRunnable implements Runnable {

    public final Function0 action;

    public ContextRunnable(Function0 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        TraceLogger.begin("ContextKt@2509.sam$i$java_lang_Runnable$0");
        try {
            action.invoke();
        } catch (Throwable t) {
            // Throwables that ExceptionFilter rejects propagate out of run and skip
            // TraceLogger.end.
            if (!ExceptionFilter.shouldSwallow(t)) throw t;
        }
        TraceLogger.end("ContextKt@2509.sam$i$java_lang_Runnable$0");
    }
}
