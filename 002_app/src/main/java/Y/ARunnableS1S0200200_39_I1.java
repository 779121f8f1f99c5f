/*
 * Runs one of two deferred tasks chosen by taskType, each inside a TraceLogger section and an
 * ExceptionFilter check. Task 0 builds a ChunkLoadRequest from the stored ChunkLoader2 target, the
 * two longs and the ChunkObserver, and posts it back to that same loader. Task 1 collects the
 * snapshot's timed events that overlap a frame window and offers them to the monitor's handlers in
 * turn. The fields hold different types per task, so taskType must match what the constructor was
 * given.
 */
package Y;

import app.ui.ChunkLoadRequest;
import app.ui.ChunkLoader2;
import app.ui.ChunkObserver;
import app.ui.DropFrsHigher7Probe;
import app.ui.ExceptionFilter;
import app.ui.FrameEventHandler;
import app.ui.FrameMetricsMonitor;
import app.ui.FrameMetricsSnapshot;
import app.ui.TimedEvent;
import app.ui.TraceLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class ARunnableS1S0200200_39_I1 implements Runnable {
    public final int taskType;
    public long delayMs;
    public long frameTimeNanos;
    public Object frameMetrics;
    public Object target;

    @Override
    public final void run() {
        // Any taskType other than 0 or 1 returns without doing anything.
        switch (taskType) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            default:
                return;
        }
    }

    /**
     * A throwable that ExceptionFilter.isHandled accepts is swallowed and the section is still
     * closed; any other is rethrown before endSection is reached.
     */
    public static final void run$0(ARunnableS1S0200200_39_I1 rb) {
        TraceLogger.beginSection("ParallelChunkGsonResponseBodyConverter@3768.mapParallelWithPrefer$1$scheduleTimeoutCheck$1");
        try {
            ChunkLoader2 resolvedT = (ChunkLoader2) rb.target;
            long resolvedDelayMs = rb.delayMs;
            long resolvedFrameTimeNanos = rb.frameTimeNanos;
            ChunkObserver resolvedFrameMetrics = (ChunkObserver) rb.frameMetrics;
            resolvedT.post(
                    new ChunkLoadRequest(
                            resolvedT,
                            resolvedDelayMs,
                            resolvedFrameTimeNanos,
                            resolvedFrameMetrics));
        } catch (final Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("ParallelChunkGsonResponseBodyConverter@3768.mapParallelWithPrefer$1$scheduleTimeoutCheck$1");
    }

    public static final void run$1(ARunnableS1S0200200_39_I1 rb) {
        TraceLogger.beginSection("DropFrsHigher7ProbeMonitor@4cdd.onFrameMetricsAvailable$2");
        try {
            rb.dispatchFrameMetrics();
        } catch (final Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("DropFrsHigher7ProbeMonitor@4cdd.onFrameMetricsAvailable$2");
    }

    public final void dispatchFrameMetrics() {
        FrameMetricsMonitor monitor = (DropFrsHigher7Probe) target;
        long durationMs = delayMs;
        // Integer division drops the remainder, so 16,999,999 becomes 16, and endMs adds delayMs
        // to that start.
        long startMs = frameTimeNanos / 1000000;
        FrameMetricsSnapshot snapshot = (FrameMetricsSnapshot) frameMetrics;
        long endMs = startMs + durationMs;
        CopyOnWriteArrayList<TimedEvent> events = snapshot.events;
        // Keep only the events overlapping the frame's time window
        ArrayList overlapping = new ArrayList<>();
        for (TimedEvent event : events) {
            // Both bounds are inclusive: for a window of 100 to 116, events spanning 90–100 and
            // 116–130 are kept, while 117–130 is not.
            if (event.endMs >= startMs && event.startMs <= endMs) {
                overlapping.add(event);
            }
        }
        // Stop at the first handler that reports the frame as handled
        Iterator<FrameEventHandler> iterator = monitor.handlers.iterator();
        // The loop body is empty because next() and handle() both run in the condition; each
        // handler gets the same snapshot, overlap list and duration until one returns true or the
        // handlers run out.
        while (iterator.hasNext() && !iterator.next().handle(snapshot, overlapping, durationMs)) {}
    }

    public ARunnableS1S0200200_39_I1(Object target, long param1, long param2, Object param3, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.delayMs = param1;
        this.frameTimeNanos = param2;
        this.frameMetrics = param3;
    }

    @Override
    public String toString() {
        return taskType + "_" + super.toString();
    }
}
