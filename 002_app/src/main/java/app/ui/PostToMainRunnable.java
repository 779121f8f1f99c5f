/*
 * A runnable that invokes a stored Function0 inside a named trace section; it does not move itself
 * to any thread, so the caller decides where it runs.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PostToMainRunnable implements Runnable {
    @Override
    public final void run() {
        Function0 function0 = this.function;
        TraceLogger.begin("LiveGameDispatcher@c598.postToMain$1L");
        function0.invoke();
        TraceLogger.end("LiveGameDispatcher@c598.postToMain$1L");
    }

    public final Function0 function;

    public PostToMainRunnable(Function0 function) {
        this.function = function;
    }
}
