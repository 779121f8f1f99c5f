/*
 * A Runnable that builds an RTC stat event for one stream from InteractLogService, adds a success
 * or failure result and the elapsed time, then sends it. run adds TraceLogger markers and swallows
 * throwables that ExceptionFilter calls ignorable.
 */
package app.ui;

import com.ss.ttlivestreamer.core.utils.AVLog;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportRtcStatTask implements Runnable {
    public final InteractLogService logService;
    public final String streamId;
    public final long eventTime;
    public final long elapsedMs;

    public final void reportRtcStat() {
        JSONObject createEvent = logService.createEvent(eventTime, streamId);
        // No event means nothing is sent.
        if (createEvent == null) {
            return;
        }
        try {
            String str = "failed";
            // Only a positive elapsed time counts as success; 0 or a negative value is reported as
            // "failed" with that value.
            if (elapsedMs > 0L) {
                str = "success";
            }
            createEvent.put("result", str);
            createEvent.put("stat_elapsed", elapsedMs);
        } catch (JSONException e) {
            AVLog.iow("live_client_monitor_log", String.valueOf(e));
            return;
        }
        logService.send(createEvent);
    }

    @Override
    public final void run() {
        TraceLogger.begin("InteractLogService@7e74.onReportRtcStat$1");
        try {
            reportRtcStat();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("InteractLogService@7e74.onReportRtcStat$1");
    }

    public ReportRtcStatTask(InteractLogService logService, String streamId, long eventTime, long elapsedMs) {
        super();
        this.logService = logService;
        this.streamId = streamId;
        this.eventTime = eventTime;
        this.elapsedMs = elapsedMs;
    }
}
