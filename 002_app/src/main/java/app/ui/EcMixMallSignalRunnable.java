/*
 * Invokes a stored no-argument callback inside a named trace section. The constructor takes an
 * EcMixMallSignalCallback but stores it as a Function0, so that type must implement Function0.
 * Errors are rethrown unless ExceptionFilter swallows them.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EcMixMallSignalRunnable implements Runnable {
    public final Function0<Unit> callback;
    
    public EcMixMallSignalRunnable(EcMixMallSignalCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public final void run() {
        TraceLogger.beginSection("EcMixMallTriggerSignalMethod@8335.runInMainThread$1");
        try {
            this.callback.invoke();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("EcMixMallTriggerSignalMethod@8335.runInMainThread$1");
    }
}
