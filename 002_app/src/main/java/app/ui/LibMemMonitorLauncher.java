/*
 * Starts native memory, GPU, thread and thread-stack monitors through a pluggable resource checker
 * service, then a reporting server if any of them reports success. scheduleLibMemMonitor first
 * checks the API level, the main process, the enabled flag, the interval, the delay and a sampling
 * probability. If all pass, it schedules a single LibMemMonitorRunnable on a shared scheduled
 * executor to run after the configured delay.
 */
package app.ui;

import app.runnable.LibMemMonitorRunnable;

import android.content.Context;
import android.os.Build;

import com.ss.android.ugc.IResourceChecker;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.legoImp.task.ResCheckerTask;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;

/**
 * Schedules resource checker according to parameters.
 */
public final class LibMemMonitorLauncher {

    /**
     * Read by scheduleLibMemMonitor before anything else; when it is true, scheduling calls return
     * without doing anything. volatile makes a write from another thread visible to the next
     * check.
     */
    public static volatile boolean enabled;
    /**
     * Executor that holds the pending monitor task; it is replaced on each call that passes every
     * gate.
     */
    public static ScheduledExecutorService scheduler;

    @SuppressWarnings("all")
    public static boolean startLibMemMonitor(Context context, ResCheckerTask.LibMemMonitorParams params) {
        boolean pssEnabled = false, gpuEnabled = false, threadEnabled = false, threadStackEnabled = false, dynamicConfigEnabled = false;
        try {
            pssEnabled = PluggableExtentionKt.pluggableSpi(IResourceChecker.class).startPssMonitor(
                context,
                params.pss_track_libs,
                params.bytehook_enable,
                params.pss_mode,
                params.hook_libc,
                params.dump_size,
                params.dump_top_num,
                params.stack_mode,
                params.other_libs,
                params.pss_threshold,
                params.pss_malloc_sample_rate,
                params.pss_shard_spin_count,
                params.pss_lock_mode
            );
        } catch (Throwable ignored) {
        }
        try {
            gpuEnabled = PluggableExtentionKt.pluggableSpi(IResourceChecker.class).startGpuMonitor(
                context,
                params.gpu_track_libs,
                params.bytehook_enable,
                params.gpu_mode,
                params.gpu_threshold,
                params.dump_size,
                params.dump_top_num,
                params.stack_mode
            );
        } catch (Throwable ignored) {
        }
        try {
            if (params.thread_enable) {
                threadEnabled = PluggableExtentionKt.pluggableSpi(IResourceChecker.class).startThreadMonitor(
                    context
                );
            }
        } catch (Throwable ignored) {
        }
        try {
            if (params.thread_stack_enable) {
                threadStackEnabled = PluggableExtentionKt.pluggableSpi(IResourceChecker.class).startThreadStackMonitor(
                    params.thread_stack_report_threshold,
                    context
                );
            }
        } catch (Throwable ignored) {
        }
        try {
            if (params.dynamic_configs != null && params.dynamic_configs.size() > 0) {
                dynamicConfigEnabled = PluggableExtentionKt.pluggableSpi(IResourceChecker.class).applyDynamicConfigs(
                    context,
                    params.dynamic_configs
                );
            }
        } catch (Throwable ignored) {
        }
        // The server starts only if at least one step above returned true, and its result becomes
        // this method's result. Unlike the steps above, this call is not wrapped in a try block.
        if (pssEnabled || gpuEnabled || dynamicConfigEnabled || threadEnabled || threadStackEnabled) {
            return PluggableExtentionKt.pluggableSpi(IResourceChecker.class).startServer(
                context,
                params.port,
                params.report,
                params.dump_stack_on_interval
            );
        }
        return false;
    }

    public static synchronized void scheduleLibMemMonitor(Context context, ResCheckerTask.LibMemMonitorParams params) {
        // Requires API level 24 or higher and the main process. The method is synchronized, so two
        // callers cannot both pass this check at the same moment.
        if (Build.VERSION.SDK_INT < 24 || !IntentFactory.isMainProcess(context) || enabled) {
            return;
        }
        // An interval of zero or less, or a negative delay, stops here; a delay of 0 still
        // schedules, to run without waiting.
        if (params.intervalInS <= 0 || params.delayS < 0) {
            return;
        }
        if (params.probability <= 0) {
            return;
        }
        // probability is a percentage. A value of 100 or more always proceeds. For 30,
        // nextInt(100) yields 0 to 99 and only 0 to 29 proceed, about 30 calls in 100.
        if (params.probability < 100 && ThreadLocalRandom.current().nextInt(100) >= params.probability) {
            return;
        }
        if (params.debug_log) {
            PluggableExtentionKt.pluggableSpi(IResourceChecker.class).enableDebugLog(context);
        }
        scheduler = ExecutorFactory.getScheduledExecutor();
        // The task runs once after delayS seconds; params, including intervalInS, travel with it
        // to the runnable.
        scheduler.schedule(new LibMemMonitorRunnable(context, params, 25), params.delayS, TimeUnit.SECONDS);
    }
}
