/*
 * Runnable wrapper that invokes a compute callback for the live dispatch manager inside a trace
 * section, so the callback can be handed to anything that accepts a Runnable.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchComputeRunnable implements Runnable {
    public final Function0<Unit> function;

    public DispatchComputeRunnable(Function0<Unit> function0) {
        this.function = function0;
    }

    public final void run() {
        TraceLogger.beginSection("LiveUnifiedDispatchManagerKt@1e58.dispatchCompute$1");
        try {
            this.function.invoke();
        } catch (Throwable th) {
            // Only throwables that ExceptionFilter does not handle leave run.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("LiveUnifiedDispatchManagerKt@1e58.dispatchCompute$1");
    }
}
