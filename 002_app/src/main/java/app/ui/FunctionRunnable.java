/*
 * Generic Runnable adapter for a Kotlin Function0: each run invokes the function inside a trace
 * section and lets ExceptionFilter decide whether a thrown error escapes.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FunctionRunnable implements Runnable {
    public final Function0 function;

    public FunctionRunnable(Function0 function0) {
        this.function = function0;
    }

    public final void run() {
        TraceLogger.beginSection("ThreadUtil@e143.sam$java_lang_Runnable$0");
        try {
            this.function.invoke();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("ThreadUtil@e143.sam$java_lang_Runnable$0");
    }
}
