/*
 * Applies the Java and native EWMA memory pressure settings to the shared MemoryPressureWatcher,
 * starts it, and can schedule a periodic monitor task. Each side is configured only when its
 * enable flag is set, in the order: debounce fields, newEwma, debug, then init with an EwmaParams.
 * The native side raises its low and extreme thresholds to at least 20% and 50% of total memory in
 * megabytes, then caps them at 1400 and 2000. The watcher starts only when at least one side is
 * enabled.
 */
package app.ui;

import com.bytedance.memrelief.pressure.MemoryPressureWatcher;
import com.ss.android.ugc.aweme.memory.ab.MemoryEwmaConfigParameters;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

public final class MemoryPressureInitializer {

    public static void initialize() {
        // === 1) 应用 Java 层参数 ===
        boolean javaEnabled = ((Boolean) JavaEwmaConfigHolder.enabledLazy.getValue()).booleanValue();
        // Both flags are read up front, and each read performs its lazy settings load if that has
        // not happened yet.
        boolean nativeEnabled = ((Boolean) NativeEwmaConfigHolder.enabledLazy.getValue()).booleanValue();

        if (javaEnabled) {
            MemoryEwmaConfigParameters params = (MemoryEwmaConfigParameters) JavaEwmaConfigHolder.configLazy.getValue();

            EwmaDebounceConfig debounce = MemoryPressureWatcher.getInstance()
                    .getJavaImpl()
                    .getDebounceConfig();

            // freezeSize is the product of windowSize and freezeFactor; for example, a window of 5
            // and a factor of 2 give 10.
            debounce.freezeSize = params.windowSize * params.freezeFactor;
            debounce.hysteresisRatio = params.hysteresisRatio;
            debounce.dwellSize = params.dwellSize;

            MemoryPressureWatcher.getInstance()
                    .getJavaImpl()
                    .setNewEwma(params.newEwma);

            MemoryPressureWatcher.getInstance()
                    .getJavaImpl()
                    .setDebug(DebugFlags2.isDebug());

            // init runs after the debounce, newEwma and debug values are applied, and the Java
            // side passes lowValue and extremeValue as configured.
            MemoryPressureWatcher.getInstance()
                    .getJavaImpl()
                    .init(new EwmaParams(
                            params.period,
                            params.windowSize,
                            params.alpha,
                            params.ewmaRate,
                            params.lowValue,
                            params.extremeValue
                    ));
        }

        // === 2) 应用 Native 层参数（阈值不低于内存 20% / 50% 的换算值，上限 1400 / 2000） ===
        if (nativeEnabled) {
            // The native parameters come from the memory_pressure_ewma_native setting, through
            // NativeEwmaConfigHolder.
            MemoryEwmaConfigParameters params = (MemoryEwmaConfigParameters) NativeEwmaConfigHolder.configLazy.getValue();

            EwmaDebounceConfig debounce = MemoryPressureWatcher.getInstance()
                    .getNativeImpl()
                    .getDebounceConfig();

            debounce.freezeSize = params.windowSize * params.freezeFactor;
            debounce.hysteresisRatio = params.hysteresisRatio;
            debounce.dwellSize = params.dwellSize;

            MemoryPressureWatcher.getInstance()
                    .getNativeImpl()
                    .setNewEwma(params.newEwma);

            MemoryPressureWatcher.getInstance()
                    .getNativeImpl()
                    .setDebug(DebugFlags2.isDebug());

            // 原始 AB 值
            double origLow = params.lowValue;
            double origExtreme = params.extremeValue;

            // Total device memory in bytes, held as a float; its roughly seven significant digits
            // are ample for taking a percentage.
            float maxByteF = MemoryInfoUtils.getTotalBytes(AppContextHolder3.getContext());

            // 计算 20% / 50% 对应的值
            double maxByte = MemoryUnits.toMegabytes((long) (0.2f * maxByteF), true);
            double extremeByte = MemoryUnits.toMegabytes((long) (maxByteF * 0.5f), true);

            // 叠加“硬顶”，Low 最高 1400；Extreme 最高 2000
            double clampedLow = Math.max(maxByte, origLow);
            // The floor applies first, then the cap. If 20% of memory is 800 MB and the configured
            // low is 500, the low becomes 800; if 20% were 1600, the cap makes it 1400.
            if (clampedLow > 1400.0) clampedLow = 1400.0;

            // The same rule applies to extreme: 50% at 1500 with a configured 1000 gives 1500,
            // while 3000 or a configured 2500 is capped to 2000.
            double clampedExtreme = Math.max(extremeByte, origExtreme);
            if (clampedExtreme > 2000.0) clampedExtreme = 2000.0;

            Pair<Double, Double> clamped = new Pair<Double, Double>(clampedLow, clampedExtreme);

            MemoryPressureWatcher.getInstance()
                    .getNativeImpl()
                    .init(new EwmaParams(
                            params.period,
                            params.windowSize,
                            params.alpha,
                            params.ewmaRate,
                            clamped.getFirst(),      // 用裁剪值
                            clamped.getSecond()      // 用裁剪值
                    ));
        }

        // Registration and start happen once, after both sides are initialized;
        // NoOpMemoryLevelListener reacts to nothing.
        if (javaEnabled || nativeEnabled) {
            MemoryPressureWatcher.getInstance()
                    .registerMemoryLevelChangeListener(new NoOpMemoryLevelListener());

            MemoryPressureWatcher.getInstance().start();

            // Both configs are read even if one side is disabled; they are already loaded, because
            // each enable flag forced its config.
            boolean javaMonitor = ((MemoryEwmaConfigParameters) JavaEwmaConfigHolder.configLazy.getValue()).monitor;
            boolean nativeMonitor = ((MemoryEwmaConfigParameters) NativeEwmaConfigHolder.configLazy.getValue()).monitor;

            if (javaMonitor || nativeMonitor) {
                ScheduledExecutorService executor = BackgroundExecutor.getScheduledExecutor();
                // The first run is immediate, then the task repeats every 300000 ms (five
                // minutes), counted from the end of each run.
                executor.scheduleWithFixedDelay(new MemoryMonitorTask(javaMonitor, nativeMonitor),
                        0L,
                        300000L,
                        TimeUnit.MILLISECONDS);
            }
        }
    }
}
