/*
 * A runnable that invokes a stored FirstFrameAction inside a named trace section.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FirstFrameRunnable implements Runnable {
    @Override
    public final void run() {
        Function0 function0 = this.function;
        TraceLogger.begin("HideCoverTimeoutAnalyzer@61e5.onRenderFirstFrame$1L");
        function0.invoke();
        TraceLogger.end("HideCoverTimeoutAnalyzer@61e5.onRenderFirstFrame$1L");
    }

    public final Function0 function;

    public FirstFrameRunnable(FirstFrameAction action) {
        // This assignment compiles only because FirstFrameAction is a Function0, and run invokes
        // it with no arguments.
        this.function = action;
    }
}
