/*
 * Runnable adapter that invokes a profile statistics Function0 inside a trace section and ignores
 * its result; ExceptionFilter decides whether a throwable is rethrown.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StatisticsRunnable implements Runnable {
    public final Function0 function;

    public StatisticsRunnable(Function0 function0) {
        this.function = function0;
    }

    public final void run() {
        TraceLogger.beginSection("ProfileStatisticsKt@e4ca.sam$java_lang_Runnable$0");
        try {
            this.function.invoke();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("ProfileStatisticsKt@e4ca.sam$java_lang_Runnable$0");
    }
}
