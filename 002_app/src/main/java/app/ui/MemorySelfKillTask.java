/*
 * Sets up low-memory self-kill strategies and reports the last recorded self-kill. initStrategies
 * turns the bit mask in the parameters' type into strategy objects with minimum levels, adds them
 * to StrategyRegistry.strategies and registers a StrategyCallback. writeKillMark reads the stored
 * pid, strategy and time from the repo_memory_self_kill Keva repo, logs them, keeps the time in
 * lastKillTime and clears the repo.
 */
package app.ui;

import android.os.Build;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;
import com.ss.android.agilelogger.ALog;

import java.util.ArrayList;

public final class MemorySelfKillTask {

    /**
     * Stays 0 until writeKillMark finds a record with a positive pid.
     */
    public static long lastKillTime;
    public static final int DEFAULT_VALUE = 0;

    public static void initStrategies() {
        boolean enabledLazyValue = (Boolean) LowMemoryKillConfig.selfKillEnabledLazy.getValue();
        // Disabled unless the check interval, type and minAudioTimes are all positive, so nothing
        // is registered.
        if (!enabledLazyValue) {
            return;
        }

        boolean cpu64 = android.os.Process.is64Bit();
        // Failures while building the diagnostic string, including the read of kernelMachine, are
        // swallowed so that strategy setup still runs.
        try {
            StringBuilder sb = StringBuilderUtils.obtain();
            sb = sb.append("start supports64Abi:").append(Build.SUPPORTED_64_BIT_ABIS.length != 0)
                    .append(" kernelMachine:");
            MemoryThresholds.instance.getClass();
            sb = sb.append((String) MemoryThresholds.kernelMachine.getValue()).append(" is32BitKernel:");
            StringBuilder full_sb = sb.append(MemoryThresholds.is32BitKernel());
            // The message is built but not logged.
            StringBuilderUtils.build(full_sb);
        } catch (Throwable ignored) {}

        // type is a bit mask: bit 0 Java heap, 1 native heap, 2 thread, 3 Vss, 4 graphics. For
        // example, type 19 (0b10011) enables Java heap, native heap and graphics.
        boolean javaHeapEnabled = (LowMemoryKillConfig.getParameters().type & 0b1) != 0;
        boolean nativeHeapEnabled = (LowMemoryKillConfig.getParameters().type & 0b10) != 0;
        boolean threadEnabled = (LowMemoryKillConfig.getParameters().type & 0b100) != 0;
        boolean graphicsEnabled = (LowMemoryKillConfig.getParameters().type & 0b10000) != 0;
        boolean vssEnabled = (LowMemoryKillConfig.getParameters().type & 0b1000) != 0;


        boolean forceLowJavaHeap = javaHeapEnabled && LowMemoryKillConfig.getParameters().forceLowJavaHeap && ChatListGuard.isLowJavaHeap();
        // The Java level is at least MEDIUM's ordinal, and at least EXTREME's when the low Java
        // heap check forces it.
        int minJavaLevel = Math.max(
                LowMemoryKillConfig.getParameters().minJavaLevel,
                forceLowJavaHeap ? MemoryLevel.EXTREME.ordinal() : MemoryLevel.MEDIUM.ordinal());
        // Native heap, thread and graphics strategies share this floor.
        int minLevel = Math.max(
                LowMemoryKillConfig.getParameters().minLevel,
                MemoryLevel.MEDIUM.ordinal());
        int minVssLevel = Math.max(
                LowMemoryKillConfig.getParameters().minVssLevel,
                MemoryLevel.MEDIUM.ordinal());
        ArrayList activeStrategies = new ArrayList();
        if (javaHeapEnabled) {
            activeStrategies.add(new JavaHeapStrategy(minJavaLevel));
        }

        if (nativeHeapEnabled) {
            activeStrategies.add(new NativeHeapStrategy(minLevel));
        }
        if (threadEnabled) {
            activeStrategies.add(new ThreadStrategy(minLevel));
        }

        if (graphicsEnabled) {
            activeStrategies.add(new GraphicsStrategy(minLevel));
        }

        // Vss is only added in 32-bit processes.
        if (vssEnabled && !cpu64) {
            activeStrategies.add(new VssStrategy(minVssLevel));
        }
        try {
            // Strategies are appended, so a second call adds duplicates to the registry; with none
            // enabled, no callback is registered.
            if (!activeStrategies.isEmpty()) {
                ((ArrayList) StrategyRegistry.strategies).addAll(activeStrategies);
                ActivityTracker.getInstance().getDispatcher().register(
                        new StrategyCallback());
            }
        } catch (Throwable ignored) {
        }
    }

    public static final void writeKillMark() {
        Keva killMarkKv = KevaImpl.getRepo("repo_memory_self_kill", 1);
        int lastKillPid = killMarkKv.getInt("pid", 0);
        // Without a positive pid there is no record, so lastKillTime and the repo stay as they
        // are.
        if (lastKillPid > 0) {
            String lastKillStrategy = killMarkKv.getString("strategy", null);
            lastKillTime = killMarkKv.getLong("time", 0L);
            ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogE("MemoryKillTask",
                    StringBuilderUtils.build(StringBuilderUtils.obtain().append("writeKillMark pid:").append(lastKillPid)
                            .append(" strategy:").append(lastKillStrategy).append(" time:").append(lastKillTime)));
            // After clearing, the next call finds no pid and logs nothing.
            killMarkKv.clear();
        }
    }
}
