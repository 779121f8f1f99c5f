/*
 * Runs one of two small tasks chosen by taskId, each inside a trace begin/end pair. Task 0 logs a
 * "dm_push_landing" event whose JSON carries dm_push_startup=true. Task 1 reapplies the current
 * ViewClickBinder state with the flag false.
 */
package Y;

import X.ExceptionFilter;
import X.TraceLogger;
import X.ViewClickBinder;

import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONObject;

public class LandingRunnable implements Runnable {
    /**
     * Ids other than 0 and 1 make run() do nothing.
     */
    public final int taskId;

    public LandingRunnable(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                sendLandingEvent(this);
                return;
            case 1:
                initSubscribeDelayed(this);
                return;
        }
    }

    public static final void sendLandingEvent(LandingRunnable runnable) {
        TraceLogger.begin("DMPushLandingTask@2450.run$1L");
        // Any error while building or sending the event is silently dropped, so the trace end
        // always runs for this task.
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("dm_push_startup", true);
            AppLogNewUtils.onEventV3("dm_push_landing", jSONObject);
        } catch (Throwable th) {
        }
        TraceLogger.end("DMPushLandingTask@2450.run$1L");
    }

    public static final void initSubscribeDelayed(LandingRunnable runnable) {
        TraceLogger.begin("TakoDoubleColumnVideoListAssem@2b92.initSubscribe$4$invoke$$inlined$postDelayed$1");
        try {
            // Unlike task 0, a non-ignorable throwable here propagates and skips the trace end.
            ViewClickBinder.applyState(ViewClickBinder.currentState(), false);
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("TakoDoubleColumnVideoListAssem@2b92.initSubscribe$4$invoke$$inlined$postDelayed$1");
    }

    @Override
    public String toString() {
        return this.taskId + "_" + super.toString();
    }
}
