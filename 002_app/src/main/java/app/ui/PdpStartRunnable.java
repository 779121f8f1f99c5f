/*
 * Runnable that runs the stored action between trace markers. It swallows only throwables that
 * ExceptionFilter.isIgnorable accepts.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PdpStartRunnable implements Runnable {
    public final Function0<Unit> action;

    public PdpStartRunnable(StartPdpAction startPdpAction) {
        this.action = startPdpAction;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("UcpServiceImpl@34af.startPdpInSheet$2");
        try {
            this.action.invoke();
        } catch (Throwable th) {
            // Non-ignorable throwables propagate to the caller, and endSection below is then
            // skipped.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("UcpServiceImpl@34af.startPdpInSheet$2");
    }
}
