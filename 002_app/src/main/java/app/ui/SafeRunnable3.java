/*
 * Runnable adapter that runs a Kotlin Function0 inside a named trace section. It swallows any
 * throwable that ExceptionFilter reports as handled and rethrows every other one.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SafeRunnable3 implements Runnable {
    public final Function0 function;

    public SafeRunnable3(Function0 function0) {
        this.function = function0;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("KtUtil@f1ff.sam$java_lang_Runnable$0");
        try {
            this.function.invoke();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("KtUtil@f1ff.sam$java_lang_Runnable$0");
    }
}
