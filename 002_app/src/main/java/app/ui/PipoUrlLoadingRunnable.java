/*
 * Invokes the PipoHybridCallback, held as a Function0, with no arguments inside a trace section. A
 * thrown error is rethrown unless ExceptionFilter swallows it, and the section is closed only when
 * execution continues.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PipoUrlLoadingRunnable implements Runnable {
    public final Function0<Unit> callback;
    
    public PipoUrlLoadingRunnable(PipoHybridCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public final void run() {
        TraceLogger.beginSection("PipoHybridSparkPlugin@9952.handleUrlLoading$2$1");
        try {
            this.callback.invoke();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("PipoHybridSparkPlugin@9952.handleUrlLoading$2$1");
    }
}
