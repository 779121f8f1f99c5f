/*
 * Serializable Runnable whose constructor discards its arguments; run only opens and immediately
 * closes a Tracer section and does no other work.
 */
package app.ui;

import java.io.Serializable;

public final class TerminalMonitorReporter implements Serializable, Runnable {
    public TerminalMonitorReporter(String str, String str2, float f) {
    }

    @Override
    public final void run() {
        Tracer.beginSection("TerminalMonitor@5bdf.$deserializeLambda$$1L");
        Tracer.endSection("TerminalMonitor@5bdf.$deserializeLambda$$1L");
    }
}
