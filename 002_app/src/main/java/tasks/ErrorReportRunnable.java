/*
 * Packages an error code, error count and timestamp with an owner object, so that one of two
 * reporting tasks can run later on whichever executor receives the runnable. The kind fixed at
 * construction picks the task in run(). Kind 0 treats the owner as a RecorderManager: it passes an
 * internal-error exception to the debug score view and then stops the container. Kind 1 treats the
 * owner as a LiveLogService and reports a protocol_downgrade JSON event. Each task runs inside its
 * own named trace section.
 */
package tasks;

import streamer.ExceptionFilter;
import app.ui.LiveLogService;
import app.ui.RecorderManager;
import streamer.StringBuilderUtils;
import streamer.TraceLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorReportRunnable implements Runnable {
    // Selects which task run() performs.
    public final int kind;
    public int errorCode;
    public int errorCount;
    public long timestamp;
    public Object owner;


    /**
     * The message is built with a pooled StringBuilder taken by acquire and handed back by
     * release. For example, a count of 3 and a timestamp of 1000 give "Recorder have an internal
     * error (3, 1000)". errorCode is not part of the message; it goes in as the first onError
     * argument. The container is stopped only when it is non-null.
     */
    public final void reportInternalError() {
        ((RecorderManager)owner).debugScoreView.onError(errorCode, new Exception(StringBuilderUtils.release(StringBuilderUtils.acquire().append("Recorder have an internal error (").append(errorCount).append(", ").append(timestamp).append(")"))));
        if (((RecorderManager)owner).diContainer != null) {
            ((RecorderManager)owner).diContainer.stop();
        }

    }


    public static final void runReportInternalError(ErrorReportRunnable task) {
        TraceLogger.beginSection("RecorderManager@dfee.onTransportEvent$1");
        try {
            task.reportInternalError();
        } catch (Throwable e) {
            // A throwable that the filter declines is rethrown out of run(); any other throwable
            // is swallowed, so the task ends normally.
            if (!ExceptionFilter.shouldCatch(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("RecorderManager@dfee.onTransportEvent$1");
    }


    public static final void runProtocolDowngrade(ErrorReportRunnable task) {
        LiveLogService captured = (LiveLogService)task.owner;
        long t = task.timestamp;
        int errumber = task.errorCode;
        int errcount = task.errorCount;
        TraceLogger.beginSection("VeLiveLogService@5388.onProtocolDowngrade$1L");
        JSONObject object = captured.buildLogObject(t, null);
        // A null log object means nothing is reported at all. A JSONException while filling in the
        // fields also drops the event, silently.
        if (object != null) {
            try {
                object.put("event_key", "protocol_downgrade").put("error_code", errumber).put("error_count", errcount);
                captured.eventReporter.report(object);
            } catch (JSONException e) {
                // ignored
            }
        }
        TraceLogger.endSection("VeLiveLogService@5388.onProtocolDowngrade$1L");
    }


    @Override
    public String toString() {
        String buildInfo = String.valueOf(kind) + "_";

        return buildInfo + super.toString();
    }



    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                runReportInternalError(this);
                break;
            case 1:
                runProtocolDowngrade(this);
                break;
        }
    }

    public ErrorReportRunnable(Object owner, int errorCode, int errorCount, long timestamp, int kind) {
        super();

        this.kind = kind;
        this.owner = owner;
        this.errorCode = errorCode;
        this.errorCount = errorCount;
        this.timestamp = timestamp;
    }
}
