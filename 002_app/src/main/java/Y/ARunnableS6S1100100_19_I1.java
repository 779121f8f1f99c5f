/*
 * Runs one of five logging or notification tasks, chosen by kind, from a long, a string and an
 * untyped object. What objectArg must be depends on kind: a MonitorStat (0), a JSONObject message
 * or null (1), a GeckoUpdateListener2 (2), or an InteractLogService (3 and 4). The tasks send a
 * page-start-time monitor event, store a live SDK API-call log entry, pass a resource update
 * success to a handler, and report a first remote video render or a network change. Each runs
 * inside a TraceLogger section, with ExceptionFilter deciding what is rethrown.
 */
package Y;

import X.BaseLiveEngine;
import X.EnterTimeHolder;
import X.EventTracker2;
import X.ExceptionFilter;
import X.GeckoUpdateHandler;
import X.GeckoUpdateListener2;
import X.GsonUtils;
import X.InteractLogService;
import X.LogSwitchManager;
import X.MonitorConfig2;
import X.MonitorStat;
import X.TraceLogger;

import com.ss.ttlivestreamer.core.utils.AVLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ARunnableS6S1100100_19_I1 implements Runnable {
    // Selects which of the merged tasks run() executes
    public final int kind;
    /**
     * Meaning depends on kind: the load time for kind 0, the EnterTimeHolder log key for kind 1,
     * the first notifySuccess argument for kind 2, and the buildLog key for kinds 3 and 4.
     */
    public long longArg;
    public String stringArg;
    public Object objectArg;

    public ARunnableS6S1100100_19_I1(long j, String str, Object obj, int i) {
        this.kind = i;
        this.longArg = j;
        this.stringArg = str;
        this.objectArg = obj;
    }

    /**
     * Looks up the log object for longArg and does nothing if there is none. It then adds fixed
     * fields, the API name and the message as a JSON string, takes the next value of the shared
     * BaseLiveEngine.sequence (41 becomes 42) and saves the entry. A JSONException drops the entry
     * silently.
     */
    public final void logApiCall() {
        JSONObject log = EnterTimeHolder.getLog(this.longArg);
        if (log != null) {
            try {
                log.put("event_key", "live_sdk_log");
                log.put("engine_api_name", this.stringArg);
                // For this kind objectArg must be a JSONObject or null. Any other type throws
                // ClassCastException, which passes through to ExceptionFilter.
                JSONObject message = (JSONObject) this.objectArg;
                if (message != null) {
                    log.put("message", GsonUtils.toJsonString(message));
                }
                log.put("livecore_event_index", BaseLiveEngine.sequence.incrementAndGet());
                log.put("livecore_app_alive_uuid", BaseLiveEngine.appAliveUuid);
                EnterTimeHolder.saveLog(log);
            } catch (JSONException unused) {
            }
        }
    }

    /**
     * Works in two modes. When engineApiCallback is set, the log is built as a generic
     * rtc_engine_api_callback entry and "api" names the real event. Otherwise the specific event
     * name is used directly. A null log sends nothing, and a JSONException is logged and skips the
     * report.
     */
    public final void reportFirstRemoteVideoRender() {
        JSONObject buildLog;
        InteractLogService interactLogService = (InteractLogService) this.objectArg;
        if (interactLogService.engineApiCallback != null) {
            buildLog = interactLogService.buildLog(this.longArg, "rtc_engine_api_callback");
        } else {
            buildLog = interactLogService.buildLog(this.longArg, "rtc_first_remote_video_render");
        }
        if (buildLog != null) {
            try {
                buildLog.put("remote_rtc_user_id", this.stringArg);
                if (((InteractLogService) this.objectArg).engineApiCallback != null) {
                    buildLog.put("api", "rtc_first_remote_video_render");
                }
            } catch (JSONException e) {
                AVLog.ioe("live_client_monitor_log", String.valueOf(e));
                return;
            }
            ((InteractLogService) this.objectArg).report(buildLog);
        }
    }

    /**
     * Same two-mode layout as reportFirstRemoteVideoRender, with stringArg stored under "access".
     */
    public final void reportNetworkChanged() {
        JSONObject buildLog;
        InteractLogService interactLogService = (InteractLogService) this.objectArg;
        if (interactLogService.engineApiCallback != null) {
            buildLog = interactLogService.buildLog(this.longArg, "rtc_engine_api_callback");
        } else {
            buildLog = interactLogService.buildLog(this.longArg, "rtc_network_changed");
        }
        if (buildLog != null) {
            try {
                buildLog.put("access", this.stringArg);
                if (((InteractLogService) this.objectArg).engineApiCallback != null) {
                    buildLog.put("api", "rtc_network_changed");
                }
            } catch (JSONException e) {
                AVLog.ioe("live_client_monitor_log", String.valueOf(e));
                return;
            }
            ((InteractLogService) this.objectArg).report(buildLog);
        }
    }

    /**
     * The event is sent only when MonitorConfig2 is enabled and the prf_page_start_time switch is
     * on. Example: scene "home" with longArg 850 logs {"scene":"home","load_time":850}.
     */
    public static final void runReportPageStartTime(ARunnableS6S1100100_19_I1 task) {
        try {
            TraceLogger.beginSection("MonitorServiceStat@d680.report$1");
            try {
                MonitorStat monitorStat = (MonitorStat) task.objectArg;
                String str = task.stringArg;
                long j = task.longArg;
                if (MonitorConfig2.enabled && LogSwitchManager.INSTANCE.getLogTypeSwitch("prf_page_start_time")) {
                    JSONObject event = new JSONObject();
                    event.put("scene", str);
                    event.put("load_time", j);
                    EventTracker2.logEvent("prf_page_start_time", event);
                }
            } catch (Throwable th) {
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th;
                }
            }
            TraceLogger.endSection("MonitorServiceStat@d680.report$1");
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the same throwable unchanged, so the throw keyword here only
            // satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    public static final void runLogApiCall(ARunnableS6S1100100_19_I1 task) {
        TraceLogger.beginSection("PreviewLogHelperKt@d15e.initLiveCoreLog$1$logApiCall$1");
        try {
            task.logApiCall();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("PreviewLogHelperKt@d15e.initLiveCoreLog$1$logApiCall$1");
    }

    public static final void runGeckoUpdateSuccess(ARunnableS6S1100100_19_I1 task) {
        TraceLogger.beginSection("UIThreadGeckoUpdateListener@bac8.onUpdateSuccess$2");
        try {
            // notifySuccess takes longArg first and stringArg second, the reverse of the field
            // order.
            GeckoUpdateHandler handler = ((GeckoUpdateListener2) task.objectArg).handler;
            String str = task.stringArg;
            handler.notifySuccess(task.longArg, str);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("UIThreadGeckoUpdateListener@bac8.onUpdateSuccess$2");
    }

    public static final void runFirstRemoteVideoRender(ARunnableS6S1100100_19_I1 task) {
        TraceLogger.beginSection("InteractLogService@7e74.onFirstRemoteVideoRender$1");
        try {
            task.reportFirstRemoteVideoRender();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("InteractLogService@7e74.onFirstRemoteVideoRender$1");
    }

    public static final void runNetworkChanged(ARunnableS6S1100100_19_I1 task) {
        TraceLogger.beginSection("InteractLogService@7e74.onNetworkChanged$1");
        try {
            task.reportNetworkChanged();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("InteractLogService@7e74.onNetworkChanged$1");
    }

    @Override
    public String toString() {
        return this.kind + "_" + super.toString();
    }

    @Override
    public final void run() {
        // Kinds 0 to 4 are handled; other kinds return without action.
        switch (this.kind) {
            case 0:
                runReportPageStartTime(this);
                return;
            case 1:
                runLogApiCall(this);
                return;
            case 2:
                runGeckoUpdateSuccess(this);
                return;
            case 3:
                runFirstRemoteVideoRender(this);
                return;
            case 4:
                runNetworkChanged(this);
                return;
            default:
                return;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
