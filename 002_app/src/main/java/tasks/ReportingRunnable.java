/*
 * Dispatches five reporting and callback tasks by kind, each using target and an int status. Kinds
 * 0, 2 and 3 run inside a trace section and pass throwables to ExceptionFilter.handle. Kinds 1 and
 * 4 only open and close the trace, so their failures propagate. The tasks send a container-monitor
 * event, send an activity relaunch event and log, notify a VideoRenderState of capture start and
 * stop, and run another Runnable after a delay.
 */
package tasks;

import common.TraceLogger;
import common.ViewUtils;
import common.StringBuilderUtils;
import common.ResultWrapper;
import common.ResultFailure;
import app.ui.ActivityTracker;
import common.ErrorReporter;
import app.ui.ApmMonitor;
import app.ui.EventTracker2;
import app.ui.ActivityHolder;
import app.ui.AwemeAdUtils;
import app.ui.PairsToJsonKt;
import common.ExceptionFilter;
import app.ui.VideoRenderState;
import common.HomePage;
import common.MonitorConfig;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeSaaSExtKt;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.Unit;

public class ReportingRunnable implements Runnable {
    public int status;
    public Object target;
    // Selects which task run() performs.
    public final int kind;

    /**
     * Labels the current activity holder as "null" (no activity or an empty holder), "homepage"
     * for a HomePage, or "others". It sends activity_relaunch with enter_from and event_type and
     * logs the same pair. Example: status 3 on the home page sends event_type "3" and logs
     * "activity relaunch homepage,3".
     */
    public static final void postMobActivityRelaunchEvent(ReportingRunnable runnable) {
        int status = runnable.status;
        TraceLogger.beginSection("ActivityCallback@52b2.postMobActivityRelaunchEvent$1L");
        HashMap map = new HashMap<>();
        ActivityHolder activity = ActivityTracker.currentActivity();
        String str = "null";
        if (activity != null) {
            Object holder = activity.value;
            if (holder == null) {
                str = "null";
            } else if (holder instanceof HomePage) {
                str = "homepage";
            } else {
                str = "others";
            }
        }
        map.put("enter_from", str);
        map.put("event_type", String.valueOf(status));
        EventTracker2.onEvent("activity_relaunch", map);
        ErrorReporter.log(4, "ActivityCallback", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("activity relaunch ").append(str).append(",").append(status)));
        TraceLogger.endSection("ActivityCallback@52b2.postMobActivityRelaunchEvent$1L");
    }

    public static final void onCaptureStarted(ReportingRunnable runnable) {
        TraceLogger.beginSection("CameraVideoCapturer@8f5e.onCaptureStarted$1");
        // The second argument is always 0.
        try {
            ((VideoRenderState) runnable.target).notifyCaptureStarted(runnable.status, 0);
        } catch (Throwable th) {
            if (!ExceptionFilter.handle(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("CameraVideoCapturer@8f5e.onCaptureStarted$1");
    }

    public static final void onCaptureStopped(ReportingRunnable runnable) {
        TraceLogger.beginSection("CameraVideoCapturer@8f5e.onCaptureStopped$1");
        try {
            ((VideoRenderState) runnable.target).notifyCaptureStopped(runnable.status);
        } catch (Throwable th) {
            if (!ExceptionFilter.handle(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("CameraVideoCapturer@8f5e.onCaptureStopped$1");
    }

    /**
     * Blocks the calling thread for status milliseconds, then runs target. A zero or negative
     * status skips the sleep, because TimeUnit.sleep does nothing for non-positive timeouts. If
     * the sleep is interrupted, the interrupt is set again on the thread that
     * ViewUtils.currentThread() returns, and the task runs early.
     */
    public static final void runOnWorker(ReportingRunnable runnable) {
        int status = runnable.status;
        Runnable task = (Runnable) runnable.target;
        TraceLogger.beginSection("LyraxContextWrapper@131e.runOnWorker$1L");
        try {
            TimeUnit.MILLISECONDS.sleep(status);
        } catch (InterruptedException unused) {
            ViewUtils.currentThread().interrupt();
        }
        task.run();
        TraceLogger.endSection("LyraxContextWrapper@131e.runOnWorker$1L");
    }

    /**
     * Sends an aweme_container_monitor event as JSON with the aweme's type, content diff type,
     * live and e-commerce flags, and status. Any throwable, including the NullPointerException
     * from a null target, is caught and wrapped in a ResultFailure that is then discarded, so this
     * method does not throw to reportAbortAddItem.
     */
    public final void reportContainerMonitor() {
        boolean startTime = MonitorConfig.enabled;
        Aweme aweme = (Aweme) this.target;
        int status = this.status;
        try {
            Pair[] pairs = new Pair[6];
            pairs[0] = new Pair<>("event", "aweme_container_monitor");
            Integer awemeType = aweme.getAwemeType();
            pairs[1] = new Pair<>("content", awemeType);
            String contentDiffType = AwemeBizExtKt.getContentDiffType(aweme);
            pairs[2] = new Pair<>("content2", contentDiffType);
            Boolean isLive = AwemeSaaSExtKt.isLive(aweme);
            pairs[3] = new Pair<>("is_live", isLive);
            Boolean isEcom = AwemeAdUtils.isEcommerce(aweme);
            pairs[4] = new Pair<>("is_ecom", isEcom);
            Integer statusValue = status;
            pairs[5] = new Pair<>("status", statusValue);
            ApmMonitor.monitorEvent("ttk_cd_monitor_normal_event", PairsToJsonKt.pairsToJson(pairs), null, null);
            ResultWrapper.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            ResultWrapper.constructor_impl(new ResultFailure(th));
        }
    }

    public static final void reportAbortAddItem(ReportingRunnable runnable) {
        TraceLogger.beginSection("DataChangeReporter@8144.reportAbortAddItem$1");
        try {
            runnable.reportContainerMonitor();
        } catch (Throwable th) {
            if (!ExceptionFilter.handle(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("DataChangeReporter@8144.reportAbortAddItem$1");
    }

    @Override // java.lang.Object
    public String toString() {
        return this.kind + "_" + super.toString();
    }

    /**
     * The argument order is target, status, kind.
     */
    public ReportingRunnable(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.status = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                reportAbortAddItem(this);
                return;
            case 1:
                postMobActivityRelaunchEvent(this);
                return;
            case 2:
                onCaptureStarted(this);
                return;
            case 3:
                onCaptureStopped(this);
                return;
            case 4:
                runOnWorker(this);
                return;
            default:
                return;
        }
    }
}
