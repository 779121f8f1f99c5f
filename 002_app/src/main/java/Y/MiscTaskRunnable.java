/*
 * Bundles five unrelated background jobs selected by taskId; none reads any instance state except
 * the id. Task 0 samples the main thread's stack in a loop. Task 1 preloads plugins while the app
 * is in the foreground. Task 2 registers a light sensor listener by reflection. Task 3 logs a
 * silent refresh event. Task 4 marks the repost entrance as polling and posts itself again after a
 * delay. Each job sits inside a trace begin/end pair.
 */
package Y;

import android.content.Context;
import android.os.Looper;

import X.ActivityTracker;
import X.DelayedPoster;
import X.ExceptionFilter;
import X.RepostFeedEntranceRepository;
import X.RepostState;
import X.TraceLogger;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.ies.ugc.aweme.plugin.service.IPluginService;
import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.bytex.pthread.base.convergence.hook.ThreadMethodProxy;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

import org.json.JSONObject;

public class MiscTaskRunnable implements Runnable {
    /**
     * Any id outside 0 to 4 makes run() return without work.
     */
    public final int taskId;

    public MiscTaskRunnable(int taskId) {
        this.taskId = taskId;
    }

    /**
     * The Context argument is not stored; only the id is kept.
     */
    public MiscTaskRunnable(Context context, int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                benchMarkSampling(this);
                return;
            case 1:
                preloadPlugin(this);
                return;
            case 2:
                registerSensor(this);
                return;
            case 3:
                sendSilentRefreshEvent(this);
                return;
            case 4:
                pollRepostEntrance(this);
                return;
        }
    }

    public static final void benchMarkSampling(MiscTaskRunnable runnable) {
        TraceLogger.begin("Profiler@a527.benchMark$4");
        try {
            // Samples the main thread's stack every 300 ms until an exception ends the loop
            while (true) {
                Arrays.toString(ThreadMethodProxy.getStackTrace(Looper.getMainLooper().getThread()));
                try {
                    // An interrupt only cuts one sleep short; the InterruptedException is
                    // swallowed and the loop keeps going.
                    Thread.sleep(300L);
                } catch (InterruptedException e) {
                }
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
            // The trace end is reached only here, when an ignorable throwable ends the loop; a
            // non-ignorable one propagates first.
            TraceLogger.end("Profiler@a527.benchMark$4");
            return;
        }
    }

    public static final void preloadPlugin(MiscTaskRunnable runnable) {
        TraceLogger.begin("DfPreloadInitTask@d49b.run$1$1");
        try {
            // Preloading is requested only while ActivityTracker reports the foreground, with 2
            // passed to preloadPlugins.
            if (ActivityTracker.isForeground()) {
                ServiceManager.get().getService(IPluginService.class).preloadPlugins(2);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("DfPreloadInitTask@d49b.run$1$1");
    }

    public static final void registerSensor(MiscTaskRunnable runnable) {
        TraceLogger.begin("SearchPreloadLancet@a104.register$1L");
        // The listed reflection failures are swallowed, so a missing class, field or method leaves
        // the sensor unregistered without error; other throwables propagate and skip the trace
        // end.
        try {
            Class<?> cls = Class.forName("com.ss.android.ugc.aweme.tools.ToolsBaseLightSensorUtils");
            Field instanceField = cls.getDeclaredField("INSTANCE");
            cls.getDeclaredMethod("registerSensorListener", new Class[0]).invoke(instanceField.get(cls), new Object[0]);
        } catch (ClassNotFoundException | NoSuchFieldException | InvocationTargetException | NoSuchMethodException | IllegalAccessException unused) {
        }
        TraceLogger.end("SearchPreloadLancet@a104.register$1L");
    }

    public static final void sendSilentRefreshEvent(MiscTaskRunnable runnable) {
        TraceLogger.begin("PushStartupFetchABTask@2e5d.run$1L");
        // Any failure while building or sending the event is dropped, so the trace end always
        // runs.
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("update_settings", true);
            AppLogNewUtils.onEventV3("push_silent_refresh", jSONObject);
        } catch (Throwable th) {
        }
        TraceLogger.end("PushStartupFetchABTask@2e5d.run$1L");
    }

    public static final void pollRepostEntrance(MiscTaskRunnable runnable) {
        TraceLogger.begin("RepostFeedEntranceRepository@19c7.pollingRunnable$1");
        try {
            // The state is set again on each pass, before the repost.
            RepostFeedEntranceRepository.updateState(RepostState.POOLING);
            BPEAHandler handler = RepostFeedEntranceRepository.handler;
            // Reschedules this same runnable after the poll interval
            DelayedPoster.postDelayed(((Number) RepostFeedEntranceRepository.pollInterval.getValue()).longValue(), handler, runnable);
        } catch (Throwable th) {
            // If updateState or the post throws, this pass does not reschedule, so polling stops
            // whether or not the throwable is then swallowed.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("RepostFeedEntranceRepository@19c7.pollingRunnable$1");
    }

    @Override
    public String toString() {
        return this.taskId + "_" + super.toString();
    }
}
