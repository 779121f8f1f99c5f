/*
 * Drives a native lite lock monitor through named scenes. The static entry points forward to a
 * single LiteLockMonitor, and the scene calls do nothing until the core's initialized flag is set.
 * The monitor records a start token and a start timestamp for each active scene in concurrent maps
 * and keeps a count of active scenes, switching native capture on when the count rises from zero
 * and off when it returns to zero. Stopping a scene takes an end token and packages everything
 * into a StopTask, which flushes the interval and notifies the trace listener, either on the
 * shared executor or on the calling thread.
 */
package com.bytedance.jarvis.core.scene.monitor;

import common.ContextProvider;
import common.ExecutorHolder;
import app.ui.IntervalPartInfo;
import app.ui.NativeCollectResult;
import app.ui.NativeTraceBridge;
import app.ui.NativeTraceListener;
import common.TraceLogger;
import common.ViewUtils;

import android.content.Context;

import com.bytedance.jarvis.core.Jarvis;
import com.bytedance.jarvis.trace.SimpleNativePerfMonitor;
import com.bytedance.jarvis.trace.litelock.LiteLockMonitorConfig;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public final class LiteLockSceneMonitor {

    public static final int NO_SCENE = 0;

    /**
     * Calls made before initialization are dropped, not queued.
     */
    public static void startScene(String scene) {
        if (!Jarvis.initialized.get()) {
            return;
        }
        LiteLockMonitor.INSTANCE.start(scene);
    }

    /**
     * Like startScene, this is a silent no-op until initialization.
     */
    public static void stopScene(String scene) {
        if (!Jarvis.initialized.get()) {
            return;
        }
        LiteLockMonitor.INSTANCE.stop(scene);
    }

    /**
     * First hands the config to the monitor through the inherited updateMonitorConfig, then passes
     * the config's extra watch thread lists to native code.
     */
    public static void applyConfig(LiteLockMonitorConfig config) {
        LiteLockMonitor monitor = LiteLockMonitor.INSTANCE;
        monitor.updateMonitorConfig(config);
        monitor.installSceneCapture(config);
    }

    public static final class LiteLockMonitor
            extends SimpleNativePerfMonitor<LiteLockMonitorConfig, NativeCollectResult> {

        /**
         * Created once at class initialization, using the context from ContextProvider at that
         * moment.
         */
        public static final LiteLockMonitor INSTANCE =
                new LiteLockMonitor(ContextProvider.getContext());

        /**
         * A scene is active exactly while its name is a key here, and sceneStartNs and activeCount
         * are updated alongside it.
         */
        public final Map<String, IntervalPartInfo> sceneTokens = new ConcurrentHashMap<>();
        public final Map<String, Long> sceneStartNs = new ConcurrentHashMap<>();
        public final AtomicInteger activeCount = new AtomicInteger(0);

        public LiteLockMonitor(Context context) {
            super(context, true);
        }

        public void installSceneCapture(LiteLockMonitorConfig config) {
            // With a null config, all three lists are passed as null.
            List<String> lockThreads = config == null ? null : config.getExtraWatchLockThreadNames();
            List<String> binderThreads = config == null ? null : config.getExtraWatchBinderThreadNames();
            List<String> ioThreads = config == null ? null : config.getExtraWatchIoThreadNames();
            setLiteLockExtraWatchThreads(lockThreads, binderThreads, ioThreads);
        }

        @Override
        public String getName() {
            return "cprf_jarvis_lite_lock";
        }

        @Override
        public int getType() {
            // This value is also passed into the metrics and the listener callback when a scene is
            // flushed.
            return 8;
        }

        @Override
        public long[] getAsyncConfigs() {
            return new long[0];
        }

        @Override
        public long[] getConfigs() {
            // Positional layout: slot 0 is the block time threshold in milliseconds, and slots 1–5
            // are flags encoded as 1 or 0. For example, a threshold of 200 with only the stack
            // trace flag on gives [200,1,0,0,0,0]; with no config, all six slots stay 0.
            long[] configs = new long[6];
            LiteLockMonitorConfig config = this.monitorConfig;
            if (config != null) {
                configs[0] = config.getBlockTimeMsThreshold();
                configs[1] = config.isWithStackTrace() ? 1L : 0L;
                configs[2] = config.isCaptureOwnerStack() ? 1L : 0L;
                configs[3] = config.isEnableIoHooks() ? 1L : 0L;
                configs[4] = config.isFullIoHooks() ? 1L : 0L;
                configs[5] = config.isEnableIoBackgroundThreads() ? 1L : 0L;
            }
            return configs;
        }

        @Override
        public long getCollectorBufferCapacity() {
            LiteLockMonitorConfig config = this.monitorConfig;
            // Only a positive buffer size is used, so a size of 4096 gives 4096, while 0 or -5
            // falls back to 1024.
            if (config != null && config.getBufferSize() > 0) {
                return config.getBufferSize();
            }
            return 1024L;
        }

        @Override
        public void stop() {
            // Discards every active scene without flushing it and turns native capture off before
            // the base class stops.
            sceneTokens.clear();
            sceneStartNs.clear();
            activeCount.set(0);
            setLiteLockRunning(false);
            super.stop();
        }

        public void start(String scene) {
            // A duplicate start keeps the first token and timestamp and does not increment the
            // count.
            if (scene == null || sceneTokens.containsKey(scene)) return;

            IntervalPartInfo token = mark();
            // If mark() fails, nothing is recorded, so a later stop of this scene returns early.
            if (token == null) return;

            long startNs = liteLockNowNs();
            sceneTokens.put(scene, token);
            sceneStartNs.put(scene, startNs);
            // The header start is set to the newest scene's start; runStopTask resets it to each
            // scene's own start before flushing.
            setLiteLockHeaderStartNs(startNs);

            // Native capture runs while at least one scene is active.
            if (activeCount.getAndIncrement() == 0) {
                // For scenes A then B, the count goes 0→1 when A starts, which turns capture on,
                // and 1→2 when B starts, which changes nothing.
                setLiteLockRunning(true);
            }
        }

        public void stop(String scene) {
            if (scene == null) return;

            IntervalPartInfo start = sceneTokens.remove(scene);
            // Because remove returns null for unknown or already-stopped scenes, the count is
            // decremented at most once per started scene.
            if (start == null) return;

            Long startNs = sceneStartNs.remove(scene);
            IntervalPartInfo end = mark();

            // Continuing the example, stopping A takes the count from 2 to 1 and capture keeps
            // running; stopping B takes it from 1 to 0 and capture turns off.
            if (activeCount.decrementAndGet() == 0) {
                setLiteLockRunning(false);
            }

            // If the end mark fails, the start token is used for both ends of the flushed
            // interval.
            final IntervalPartInfo finalToken = end != null ? end : start;
            // The wall-clock end time is taken here on the caller's thread, so a delay on the
            // executor does not shift it.
            final long metricsEndTime = System.currentTimeMillis();
            final int type = getType();
            Runnable stopTask = new StopTask(this, type, metricsEndTime, startNs, start, finalToken, scene);

            // Flush on the shared executor when available, otherwise on the calling thread.
            ExecutorService executor = ExecutorHolder.executor;
            if (executor != null) {
                executor.execute(stopTask);
            } else {
                // Inline execution means the caller waits for the flush and the listener call.
                stopTask.run();
            }
        }

        @Override
        public NativeCollectResult wrapNativeCollectResult(Object collectResult) {
            getName();
            return new NativeCollectResult(collectResult);
        }

        /**
         * Creates a fresh trace key, builds the metrics string from the end time and type, flushes
         * the start-to-end part, and reports the same key to the listener. The begin and end
         * section calls wrap the whole step.
         */
        private void runStopTask(
                int type,
                long metricsEndTime,
                Long startNs,
                IntervalPartInfo start,
                IntervalPartInfo finalToken,
                String scene
        ) {
            TraceLogger.beginSection("LiteLockSceneMonitor$LiteLockMonitor@1fd2.stop$1L");
            String traceKey = NativeTraceBridge.createTraceKey();
            String metrics = ViewUtils.asString(NativeTraceBridge.buildMetrics(metricsEndTime, type, null));

            if (startNs != null) {
                // Restores this scene's own start time, because a later startScene may have
                // overwritten the header in the meantime.
                setLiteLockHeaderStartNs(startNs);
            }
            flushPart(traceKey, metrics, start, finalToken);

            NativeTraceListener listener = NativeTraceBridge.listener;
            // The listener is read once into a local variable, so the null check and the call use
            // the same reference.
            if (listener != null) {
                listener.onFlushed(type, traceKey, metricsEndTime, scene);
            }
            TraceLogger.endSection("LiteLockSceneMonitor$LiteLockMonitor@1fd2.stop$1L");
        }

        /**
         * Holds a snapshot of the values taken in stop(scene), so the flush does not depend on the
         * scene maps, which may have changed by the time it runs.
         */
        private static final class StopTask implements Runnable {

            private final LiteLockMonitor monitor;
            private final int type;
            private final long metricsEndTime;
            private final Long startNs;
            private final IntervalPartInfo start;
            private final IntervalPartInfo finalToken;
            private final String scene;

            StopTask(
                    LiteLockMonitor monitor,
                    int type,
                    long metricsEndTime,
                    Long startNs,
                    IntervalPartInfo start,
                    IntervalPartInfo finalToken,
                    String scene
            ) {
                this.monitor = monitor;
                this.type = type;
                this.metricsEndTime = metricsEndTime;
                this.startNs = startNs;
                this.start = start;
                this.finalToken = finalToken;
                this.scene = scene;
            }

            @Override
            public void run() {
                monitor.runStopTask(type, metricsEndTime, startNs, start, finalToken, scene);
            }
        }
    }
}
