/*
 * Sends the contact-load performance event with the given parameters when run. Any throwable from
 * reporting is caught, so TraceLogger.end still runs and nothing escapes the runnable.
 */
package app.ui;

import java.util.Map;

public final class PerfReportRunnable implements Runnable {
    public final Map params;

    @Override
    public final void run() {
        TraceLogger.begin("SharePanelContactLoadPerf@33e0.doReport$$inlined$runOnWorkerThread$1");
        try {
            EventReporter.report("tt_social_internal_share_contact_load_perf", this.params);
        } catch (Throwable th) {
            // reporting failures are ignored
        }
        TraceLogger.end("SharePanelContactLoadPerf@33e0.doReport$$inlined$runOnWorkerThread$1");
    }

    public PerfReportRunnable(Map map) {
        this.params = map;
    }
}
