/*
 * Runnable that calls EventRecorder.reportRecord with the fixed source "push_cold_start" inside
 * trace markers; ExceptionFilter decides whether a failure is swallowed.
 */
package app.ui;

public final class ReportRecordTask implements Runnable {
    public final EventRecorder recorder;
    public final String source;

    @Override
    public final void run() {
        TraceLogger.begin("LiveTimeRecordEventTrack@d6dc.reportRecordLegacy$1");
        try {
            this.recorder.reportRecord(this.source);
        } catch (Throwable th) { if (!ExceptionFilter.shouldSwallow(th)) throw th; }
        TraceLogger.end("LiveTimeRecordEventTrack@d6dc.reportRecordLegacy$1");
    }

    public ReportRecordTask(EventRecorder recorder) {
        super();
        this.recorder = recorder;
        // The source is not a constructor parameter, so every instance reports the same one.
        this.source = "push_cold_start";
    }
}
