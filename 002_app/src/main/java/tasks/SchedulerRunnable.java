/*
 * Dispatches six scheduler and UI jobs by taskIndex. Three of them each poll one resource (CPU
 * load, network transmit or network receive): they log the busy flag, remove any pending copy of
 * that poll from g.handler, and then either report the resource idle to g.INSTANCE or post the
 * poll again after a delay. The others notify task-end and orientation observers while holding the
 * matching lock, and one only opens and closes a trace section.
 */
package tasks;

import common.CpuLoadMonitor;
import common.ExceptionFilter;
import common.OrientationObserver;
import common.OrientationRegistry;
import app.ui.TaskLogger;
import app.ui.TaskRecorder;
import app.ui.TaskSchedulerObserver;
import common.TraceLogger;
import common.ViewUtils;

import android.os.Handler;

import com.ss.android.ugc.aweme.creative.taskscheduler.resource.ResourceType;
import com.ss.android.ugc.aweme.creative.taskscheduler.scheduler.g;

import java.util.Iterator;

public class SchedulerRunnable implements Runnable {
    public final int taskIndex;

    public SchedulerRunnable(int taskIndex) {
        this.taskIndex = taskIndex;
    }

    public SchedulerRunnable(int unused, int taskIndex) {
        this.taskIndex = taskIndex;
    }

    // Retries every 500 ms until the CPU is no longer busy.
    public static final void runDelayGetCpuInfo(SchedulerRunnable runnable) {
        g scheduler = g.INSTANCE;
        TraceLogger.beginSection("GlobalTaskScheduler@e796.<clinit>$1L");
        // isBusy is sampled once per pass, and the logged line records the same value the decision
        // below uses.
        boolean isBusy = CpuLoadMonitor.isBusy();
        StringBuilder sb = new StringBuilder();
        sb.append("delayGetCpuInfo isBusy: " + isBusy);
        TaskLogger.log(sb.toString());
        Handler handler = g.handler;
        // Any queued copy of this poll is dropped before deciding, so this pass never leaves an
        // earlier copy queued next to the one it posts.
        handler.removeCallbacks(g.pollRunnableOne);
        if (!isBusy) {
            // Once the CPU is reported idle, nothing is posted again, so polling stops until
            // something posts pollRunnableOne once more.
            scheduler.onResourceIdle(ResourceType.CPU);
        } else {
            ViewUtils.postDelayed(500L, handler, g.pollRunnableOne);
        }
        TraceLogger.endSection("GlobalTaskScheduler@e796.<clinit>$1L");
    }

    public static final void runDelayGetNetworkTransmit(SchedulerRunnable runnable) {
        g scheduler = g.INSTANCE;
        TraceLogger.beginSection("GlobalTaskScheduler@e796.<clinit>$2L");
        boolean isBusy = TaskRecorder.INSTANCE.isTransmitBusy();
        StringBuilder sb = new StringBuilder();
        sb.append("delayGetNetworkTransmit isBusy: " + isBusy);
        TaskLogger.log(sb.toString());
        Handler handler = g.handler;
        handler.removeCallbacks(g.pollRunnableTwo);
        if (!isBusy) {
            scheduler.onResourceIdle(ResourceType.NETWORK_TRANSMIT);
        } else {
            // Network polls retry after 1000 ms, twice the CPU interval.
            ViewUtils.postDelayed(1000L, handler, g.pollRunnableTwo);
        }
        TraceLogger.endSection("GlobalTaskScheduler@e796.<clinit>$2L");
    }

    public static final void runDelayGetNetworkReceive(SchedulerRunnable runnable) {
        g scheduler = g.INSTANCE;
        TraceLogger.beginSection("GlobalTaskScheduler@e796.<clinit>$3L");
        boolean isBusy = TaskRecorder.INSTANCE.isReceiveBusy();
        StringBuilder sb = new StringBuilder();
        sb.append("delayGetNetworkReceive isBusy: " + isBusy);
        TaskLogger.log(sb.toString());
        Handler handler = g.handler;
        handler.removeCallbacks(g.pollRunnableThree);
        if (!isBusy) {
            scheduler.onResourceIdle(ResourceType.NETWORK_RECEIVE);
        } else {
            ViewUtils.postDelayed(1000L, handler, g.pollRunnableThree);
        }
        TraceLogger.endSection("GlobalTaskScheduler@e796.<clinit>$3L");
    }

    public static final void runOnTaskEnd(SchedulerRunnable runnable) {
        g scheduler = g.INSTANCE;
        TraceLogger.beginSection("GlobalTaskScheduler@e796.onTaskEnd$1L");
        // Observers are called while holding the g.INSTANCE monitor, so a slow onTaskEnd delays
        // every other caller that locks that object.
        synchronized (g.INSTANCE) {
            for (TaskSchedulerObserver listener : g.listeners) {
                listener.onTaskEnd();
            }
        }
        TraceLogger.endSection("GlobalTaskScheduler@e796.onTaskEnd$1L");
    }

    public static final void runOrientationChanged(SchedulerRunnable runnable) {
        TraceLogger.beginSection("OrientationManager@e54e.orientationListener$2$1$onOrientationChanged$1");
        try {
            // Iteration runs under OrientationRegistry.LOCK; a throwable from one observer skips
            // the remaining observers and goes to the filter.
            synchronized (OrientationRegistry.LOCK) {
                Iterator it = OrientationRegistry.listeners.iterator();
                while (it.hasNext()) {
                    ((OrientationObserver) it.next()).onOrientationChanged();
                }
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("OrientationManager@e54e.orientationListener$2$1$onOrientationChanged$1");
    }

    public static final void runGroupSceneField(SchedulerRunnable runnable) {
        // Opens and closes the trace section with no work in between.
        TraceLogger.beginSection("GroupSceneManager@36ed.<field>$5");
        TraceLogger.endSection("GroupSceneManager@36ed.<field>$5");
    }

    @Override
    public final void run() {
        // Index 0 is the empty job; values below 0 or above 5 reach the default case and do
        // nothing.
        switch (taskIndex) {
            case 0: {
                runGroupSceneField(this);
                break;
            }
            case 1: {
                runDelayGetCpuInfo(this);
                break;
            }
            case 2: {
                runDelayGetNetworkTransmit(this);
                break;
            }
            case 3: {
                runDelayGetNetworkReceive(this);
                break;
            }
            case 4: {
                runOnTaskEnd(this);
                break;
            }
            case 5: {
                runOrientationChanged(this);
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
