/*
 * Holds one deferred monitoring task, picked by `type`, that turns a timestamp, a code and a
 * message into a JSON log event. Branches 0 to 2 ask `InteractLogService.buildLog` for a base
 * record and fill it. When `engineApi` is set, they use the shared event name
 * "rtc_engine_api_callback" and move the specific name into an "api" field; otherwise that
 * specific name is the event itself. Branch 3 writes a push-failure event straight to the live log
 * sink. A null base record or a JSON error drops the event quietly. Every return path closes its
 * trace marker, except when a throwable is rethrown.
 */
package Y;

import app.ui.TraceLogger;
import app.ui.ExceptionFilter;
import app.ui.InteractLogService;
import app.ui.LiveLogService;

import com.ss.ttlivestreamer.core.utils.AVLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ARunnableS3S1101100_19_I1 implements Runnable {
    // selects the task performed by run()
    public final int type;
    public Object target;
    public int intArg;
    public long longArg;
    public String stringArg;

    /**
     * The message defaults to an empty string instead of null, so the "message" field is still
     * written.
     */
    public ARunnableS3S1101100_19_I1(InteractLogService interactLogService, long j, int i, int type) {
        this.type = type;
        this.target = interactLogService;
        this.longArg = j;
        this.intArg = i;
        this.stringArg = "";
    }

    /**
     * The code defaults to 0 for callers that only carry a message.
     */
    public ARunnableS3S1101100_19_I1(InteractLogService interactLogService, long j, String str, int type) {
        this.type = type;
        this.target = interactLogService;
        this.longArg = j;
        this.intArg = 0;
        this.stringArg = str;
    }

    public ARunnableS3S1101100_19_I1(Object obj, long j, int i, String str, int type) {
        this.type = type;
        this.target = obj;
        this.longArg = j;
        this.intArg = i;
        this.stringArg = str;
    }

    @Override
    public final void run() {
        JSONObject json;
        switch (this.type) {
            case 0:
                InteractLogService interactLogService = (InteractLogService) this.target;
                long errorTime = this.longArg;
                int errorCode = this.intArg;
                String errorMessage = this.stringArg;
                TraceLogger.begin("InteractLogService@7e74.onErrorOccurs$1");
                try {
                    // The event name depends on `engineApi` being present, and the same test
                    // decides below whether the "api" field is added.
                    if (interactLogService.engineApi != null) {
                        json = interactLogService.buildLog(errorTime, "rtc_engine_api_callback");
                    } else {
                        json = interactLogService.buildLog(errorTime, "rtc_occur_error");
                    }
                    // `buildLog` may return null; nothing is reported then, but the trace still
                    // ends.
                    if (json == null) {
                        TraceLogger.end("InteractLogService@7e74.onErrorOccurs$1");
                        return;
                    }
                    try {
                        json.put("error_code", errorCode);
                        json.put("message", errorMessage);
                        // Only the error branch attaches the RTC token.
                        json.put("rtc_token", interactLogService.rtcInfo.token);
                        if (interactLogService.engineApi != null) {
                            json.put("api", "rtc_occur_error");
                        }
                    } catch (JSONException e) {
                        AVLog.ioe("live_client_monitor_log", String.valueOf(e));
                        TraceLogger.end("InteractLogService@7e74.onErrorOccurs$1");
                        return;
                    }
                    interactLogService.report(json);
                    TraceLogger.end("InteractLogService@7e74.onErrorOccurs$1");
                    return;
                } catch (Throwable th) {
                    if (!ExceptionFilter.shouldIgnore(th)) {
                        throw th;
                    }
                    TraceLogger.end("InteractLogService@7e74.onErrorOccurs$1");
                    return;
                }
            case 1:
                InteractLogService warnLogService = (InteractLogService) this.target;
                long warnTime = this.longArg;
                int warnCode = this.intArg;
                String warnMessage = this.stringArg;
                TraceLogger.begin("InteractLogService@7e74.onWarningOccurs$1");
                try {
                    // Mirrors the error branch, with the warning event name and without the token
                    // field.
                    if (warnLogService.engineApi != null) {
                        json = warnLogService.buildLog(warnTime, "rtc_engine_api_callback");
                    } else {
                        json = warnLogService.buildLog(warnTime, "rtc_occur_warning");
                    }
                    if (json == null) {
                        TraceLogger.end("InteractLogService@7e74.onWarningOccurs$1");
                        return;
                    }
                    try {
                        json.put("error_code", warnCode);
                        json.put("message", warnMessage);
                        if (warnLogService.engineApi != null) {
                            json.put("api", "rtc_occur_warning");
                        }
                    } catch (JSONException e) {
                        AVLog.ioe("live_client_monitor_log", String.valueOf(e));
                        TraceLogger.end("InteractLogService@7e74.onWarningOccurs$1");
                        return;
                    }
                    warnLogService.report(json);
                    TraceLogger.end("InteractLogService@7e74.onWarningOccurs$1");
                    return;
                } catch (Throwable th) {
                    if (!ExceptionFilter.shouldIgnore(th)) {
                        throw th;
                    }
                    TraceLogger.end("InteractLogService@7e74.onWarningOccurs$1");
                    return;
                }
            case 2:
                InteractLogService frameLogService = (InteractLogService) this.target;
                long frameTime = this.longArg;
                int frameCode = this.intArg;
                String frameMessage = this.stringArg;
                TraceLogger.begin("InteractLogService@7e74.onExtVideoFrameChanged$1");
                try {
                    if (frameLogService.engineApi != null) {
                        json = frameLogService.buildLog(frameTime, "rtc_engine_api_callback");
                    } else {
                        json = frameLogService.buildLog(frameTime, "ext_video_frame_changed");
                    }
                    if (json == null) {
                        TraceLogger.end("InteractLogService@7e74.onExtVideoFrameChanged$1");
                        return;
                    }
                    try {
                        // Both fields are added through chained `put` calls, which return the same
                        // object.
                        json.put("error_code", frameCode).put("message", frameMessage);
                        if (frameLogService.engineApi != null) {
                            json.put("api", "ext_video_frame_changed");
                        }
                    } catch (JSONException e) {
                        AVLog.ioe("live_client_monitor_log", String.valueOf(e));
                        TraceLogger.end("InteractLogService@7e74.onExtVideoFrameChanged$1");
                        return;
                    }
                    frameLogService.report(json);
                    TraceLogger.end("InteractLogService@7e74.onExtVideoFrameChanged$1");
                    return;
                } catch (Throwable th) {
                    if (!ExceptionFilter.shouldIgnore(th)) {
                        throw th;
                    }
                    TraceLogger.end("InteractLogService@7e74.onExtVideoFrameChanged$1");
                    return;
                }
            case 3:
                LiveLogService liveLogService = (LiveLogService) this.target;
                long pushTime = this.longArg;
                String pushMessage = this.stringArg;
                int pushCode = this.intArg;
                // `getClass()` throws `NullPointerException` for a null target before the trace
                // begins; this branch has no exception filter.
                liveLogService.getClass();
                TraceLogger.begin("VeLiveLogService@5388.onPushStreamFail$1L");
                // No event name is passed to `buildLog`; the name goes into "event_key" below.
                JSONObject buildLog = liveLogService.buildLog(pushTime, null);
                if (buildLog != null) {
                    try {
                        // The message comes from `stringArg` and the code from `intArg`. The
                        // record is written to the sink only if all three fields were added.
                        buildLog.put("event_key", "push_stream_fail").put("message", pushMessage).put("error_code", pushCode);
                        liveLogService.logSink.write(buildLog);
                    } catch (JSONException e) {
                        // the event is dropped when it cannot be built
                    }
                }
                TraceLogger.end("VeLiveLogService@5388.onPushStreamFail$1L");
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes the type to the default `Object` string so instances from different branches
        // can be told apart in logs.
        int i = this.type;
        return i + "_" + super.toString();
    }
}
