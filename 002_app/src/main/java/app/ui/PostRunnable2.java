/*
 * A runnable that invokes a stored Function0 inside a named trace section, with nothing else
 * around the call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PostRunnable2 implements Runnable {
    @Override
    public final void run() {
        Function0 function0 = this.function;
        TraceLogger.begin("SHandler@6467.post$1L");
        function0.invoke();
        TraceLogger.end("SHandler@6467.post$1L");
    }

    public final Function0 function;

    public PostRunnable2(Function0 function) {
        this.function = function;
    }
}
