/*
 * Runnable that invokes the wrapped action inside a trace section. It rethrows any throwable
 * unless ExceptionFilter.isIgnorable accepts it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PdpSheetRunnable implements Runnable {
    public final Function0<Unit> action;

    public PdpSheetRunnable(StartPdpAction startPdpAction) {
        this.action = startPdpAction;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("UcpServiceImpl@34af.startPdpInSheet$3");
        try {
            this.action.invoke();
        } catch (Throwable th) {
            // An ignorable throwable is dropped and run goes on to endSection. Any other throwable
            // leaves run before endSection is reached.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("UcpServiceImpl@34af.startPdpInSheet$3");
    }
}
