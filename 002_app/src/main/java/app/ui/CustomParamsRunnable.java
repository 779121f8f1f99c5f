/*
 * Adapts a Kotlin Function0 into a Runnable that invokes it once per run inside the gainParams
 * trace section; the Unit result is discarded.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CustomParamsRunnable implements Runnable {
    public final Function0<Unit> function;

    public CustomParamsRunnable(Function0<Unit> function0) {
        this.function = function0;
    }

    public final void run() {
        TraceLogger.beginSection("CustomParamsProvider@8f74.gainParams$1$2");
        try {
            this.function.invoke();
        } catch (Throwable th) {
            // Throwables that ExceptionFilter reports as handled stop here; any other is rethrown
            // unchanged.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("CustomParamsProvider@8f74.gainParams$1$2");
    }
}
