/*
 * Dispatches three independent jobs by taskIndex: terminating the GC monitor, forcing class
 * loading and lazy values for the preload race, and calling Jarvis.init. Indexes outside 0 to 2 do
 * nothing.
 */
package tasks;

import common.TraceLogger;

import com.bytedance.jarvis.core.Jarvis;
import com.bytedance.jarvis.metrics.gc.GCMonitor;

import vmp.PreloadRaceConfig;
import vmp.PreloadRaceHolder;

public class MetricsRunnable implements Runnable {
    public final int taskIndex;

    public MetricsRunnable(int taskIndex) {
        this.taskIndex = taskIndex;
    }

    public static final void runTerminateGc(MetricsRunnable runnable) {
        TraceLogger.beginSection("MetricsMonitor@15b5.updateConfig$2L");
        GCMonitor.terminate();
        TraceLogger.endSection("MetricsMonitor@15b5.updateConfig$2L");
    }

    public static final void runAsyncRace(MetricsRunnable runnable) {
        TraceLogger.beginSection("SearchPreloadLancet@a104.asyncRace$1L");
        try {
            // Only the class-loading side effect is used; ClassNotFoundException is ignored, so
            // the steps below run whether or not the class is present.
            Class.forName("com.ss.android.ugc.aweme.creative.taskscheduler.scheduler.g");
        } catch (ClassNotFoundException e) {
        }
        // The getClass result is discarded; reading INSTANCE initialises PreloadRaceHolder, and
        // the two getValue calls are made only to force their lazy work, with results thrown away.
        PreloadRaceHolder.INSTANCE.getClass();
        PreloadRaceHolder.lazyTask.getValue();
        PreloadRaceConfig.lazyTask.getValue();
        TraceLogger.endSection("SearchPreloadLancet@a104.asyncRace$1L");
    }

    public static final void runJarvisInit(MetricsRunnable runnable) {
        // Unlike the other two jobs, this one opens no trace section and filters no throwables.
        Jarvis.init();
    }

    @Override
    public final void run() {
        switch (taskIndex) {
            case 0: {
                runTerminateGc(this);
                break;
            }
            case 1: {
                runAsyncRace(this);
                break;
            }
            case 2: {
                runJarvisInit(this);
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public String toString() {
        return taskIndex + "_" + super.toString();
    }
}
