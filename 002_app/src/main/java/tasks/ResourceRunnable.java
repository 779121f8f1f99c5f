/*
 * Groups thirteen jobs behind one Runnable type selected by taskIndex, most wrapped in a
 * TraceLogger section and many in an ExceptionFilter catch. Several cooperate on
 * MethodCollectorState: index 1 is a long-lived loop that keeps elapsedMs current, indexes 2 and 4
 * change state under stateLock, and index 3 tears down the handler, frame observer and handler
 * thread. Index 2 also stores a new index-3 runnable as releaseRunnable, so running that later
 * performs the release. Index 5 re-arms itself through ResourcePsiMonitor.scheduleNext, while the
 * rest load native libraries or config repositories, lower thread priority, reset a flag or
 * activate AOP under a lock.
 */
package tasks;

import common.AopActivator;
import common.CollectorFrameObserver;
import app.ui.ConfigRepo;
import common.ExceptionFilter;
import common.FrameMonitor;
import common.FrameObserver;
import common.FrameTracker;
import app.ui.LibraConfigRepo;
import common.MethodCollectorState;
import common.NativeLibsLoader;
import common.ResourcePsiMonitor;
import common.StrategyCenter;
import common.StrategySettings;
import common.TraceLogger;

import android.content.Context;
import android.os.SystemClock;

import com.ss.android.ugc.awemepushlib.manager.MessageShowHandler;

import java.util.concurrent.CopyOnWriteArrayList;

public class ResourceRunnable implements Runnable {
    public final int taskIndex;

    public ResourceRunnable(int taskIndex) {
        this.taskIndex = taskIndex;
    }

    // Updates the elapsed time every 5 ms while collecting; otherwise blocks until notified.
    public static void waitForWork() {
        try {
            while (true) {
                // Being paused or in any state of -1 or below parks the thread on waitLock;
                // another thread must notify that lock before sampling resumes. An interrupt
                // during the wait ends the loop through the outer catch.
                if (MethodCollectorState.paused || MethodCollectorState.state <= -1) {
                    Object obj = MethodCollectorState.waitLock;
                    synchronized (obj) {
                        obj.wait();
                    }
                } else {
                    // Elapsed time is measured from startUptimeMs and then masked below, so it
                    // wraps at 2^41 ms: for example 2^41 + 7 becomes 7.
                    MethodCollectorState.elapsedMs = SystemClock.uptimeMillis() - MethodCollectorState.startUptimeMs;
                    // Keep only the low 41 bits.
                    MethodCollectorState.elapsedMs = 0x1ffffffffffL & MethodCollectorState.elapsedMs;
                    // SystemClock.sleep does not throw InterruptedException, so the loop can only
                    // end through an interrupt that reaches the wait above.
                    SystemClock.sleep(5);
                }
            }
        } catch (InterruptedException e) {
        }
    }

    public static void releaseResources() {
        // Clearing every callback and message first keeps queued work from running on the handler
        // while teardown proceeds.
        MethodCollectorState.handler.removeCallbacksAndMessages(null);
        CollectorFrameObserver monitor = MethodCollectorState.frameObserver;
        if (monitor == null) {
            boolean bool2 = FrameMonitor.enabled;
        } else {
            CopyOnWriteArrayList<FrameObserver> mList = FrameMonitor.observers;
            // Removal and the emptiness check run under one lock on the observers list;
            // FrameMonitor is stopped only when autoStop is set, the list is empty and
            // FrameTracker reports an active count of zero.
            synchronized (mList) {
                mList.remove(monitor);
                FrameTracker manager = FrameTracker.INSTANCE;
                boolean z = manager.autoStop;
                if (z && mList.isEmpty()) {
                    int pendingCount = manager.getActiveCount();
                    if (pendingCount == 0) {
                        FrameMonitor.stop();
                    }
                }
            }
        }
        MethodCollectorState.handlerThread.quit();
        MethodCollectorState.worker = null;
    }

    public final void refreshCoreSceneMonitor() {
        // The scheduled flag is reset on every pass, including the early returns below.
        ResourcePsiMonitor.scheduled.set(false);
        boolean flag = ResourcePsiMonitor.coreSceneActive.get();
        if (!flag) {
            return;
        }
        // coreSceneActive is re-read after each step, so if it turns false partway through, the
        // pass stops. Monitoring is switched back on only when sampling leaves the scene inactive;
        // otherwise the next pass is scheduled with this runnable.
        ResourcePsiMonitor.setMonitoring(false);
        boolean monitorEnabled = ResourcePsiMonitor.coreSceneActive.get();
        if (!monitorEnabled) {
            return;
        }
        ResourcePsiMonitor.lastSampleTime.set(SystemClock.uptimeMillis());
        ResourcePsiMonitor.sample();
        boolean keepMonitoring = ResourcePsiMonitor.coreSceneActive.get();
        if (!keepMonitoring) {
            ResourcePsiMonitor.setMonitoring(true);
            return;
        }
        ResourcePsiMonitor.scheduleNext(this);
    }

    public static final void runSetThreadPriority(ResourceRunnable runnable) {
        TraceLogger.beginSection("DownloadPreconnecterImpl@82ba.<field>$1");
        try {
            // Priority 10 is Process.THREAD_PRIORITY_BACKGROUND; any failure to set it is ignored
            // without consulting ExceptionFilter.
            android.os.Process.setThreadPriority(10);
        } catch (Throwable th) {
        }
        TraceLogger.endSection("DownloadPreconnecterImpl@82ba.<field>$1");
    }

    public static final void runMethodCollectorWait(ResourceRunnable runnable) {
        TraceLogger.beginSection("MethodCollector@59d0.<field>$2");
        try {
            // Returns only after an interrupt during the wait, so this job occupies its thread for
            // as long as collection runs.
            waitForWork();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("MethodCollector@59d0.<field>$2");
    }

    public static final void runNativeSoRunnable(ResourceRunnable runnable) {
        TraceLogger.beginSection("NativeStrategyCenterLibsLoad@3797.loadNativeSoRunnable_delegate$lambda$1$1L");
        NativeLibsLoader.INSTANCE.loadNativeLibs();
        TraceLogger.endSection("NativeStrategyCenterLibsLoad@3797.loadNativeSoRunnable_delegate$lambda$1$1L");
    }

    public static final void runMessageShow(ResourceRunnable runnable) {
        TraceLogger.beginSection("MessageShowHandler@5daa.proxyShowWithPermissionCheck$2L");
        MessageShowHandler.isShowing.set(false);
        TraceLogger.endSection("MessageShowHandler@5daa.proxyShowWithPermissionCheck$2L");
    }

    public static final void runAopActive(ResourceRunnable runnable) {
        TraceLogger.beginSection("AOPEnvironment@8156.active$1L");
        // Activation runs while holding AopActivator.LOCK, so callers that lock it run one at a
        // time.
        synchronized (AopActivator.LOCK) {
            AopActivator.activate();
        }
        TraceLogger.endSection("AOPEnvironment@8156.active$1L");
    }

    public ResourceRunnable(Context context, int taskIndex) {
        this.taskIndex = taskIndex;
    }

    public static final void runMethodCollectorSetFlag(ResourceRunnable runnable) {
        TraceLogger.beginSection("MethodCollector@59d0.<field>$3");
        try {
            synchronized (MethodCollectorState.stateLock) {
                // Moves to -3 only from MAX_VALUE or -4; any other state leaves state,
                // stateChanged and releaseRunnable untouched. The stored runnable has taskIndex 3,
                // so running it calls runRealRelease.
                if (MethodCollectorState.state == Integer.MAX_VALUE || MethodCollectorState.state == -4) {
                    MethodCollectorState.state = -3;
                    MethodCollectorState.stateChanged = true;
                    MethodCollectorState.releaseRunnable = new ResourceRunnable(3);
                }
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("MethodCollector@59d0.<field>$3");
    }

    public static final void runRealRelease(ResourceRunnable runnable) {
        TraceLogger.beginSection("MethodCollector@59d0.realRelease$1");
        try {
            releaseResources();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("MethodCollector@59d0.realRelease$1");
    }

    public static final void runRealExecute(ResourceRunnable runnable) {
        TraceLogger.beginSection("MethodCollector@59d0.realExecute$1");
        try {
            synchronized (MethodCollectorState.stateLock) {
                // Moves to -2 only from MAX_VALUE or 1, under the same stateLock as the index-2
                // transition, so the two cannot interleave.
                if (MethodCollectorState.state == Integer.MAX_VALUE || MethodCollectorState.state == 1) {
                    MethodCollectorState.state = -2;
                    MethodCollectorState.stateChanged = true;
                }
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("MethodCollector@59d0.realExecute$1");
    }

    public static final void runCoreScenePeriodic(ResourceRunnable runnable) {
        TraceLogger.beginSection("ResourcePsiMonitorTask@9b22.startCoreScenePeriodicMonitor$periodRunnable$1");
        try {
            // Calls the instance method so that scheduleNext receives this same runnable, and the
            // periodic pass keeps taskIndex 5.
            runnable.refreshCoreSceneMonitor();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("ResourcePsiMonitorTask@9b22.startCoreScenePeriodicMonitor$periodRunnable$1");
    }

    public static final void runKidsPreference(ResourceRunnable runnable) {
        TraceLogger.beginSection("KidsModeApplicationImpl@d552.attachBaseContext$1L");
        // Only loads the repository; there is no filter here, so any throwable propagates out of
        // run.
        LibraConfigRepo.INSTANCE.getRepository().load();
        TraceLogger.endSection("KidsModeApplicationImpl@d552.attachBaseContext$1L");
    }

    public static final void runKidsConfig(ResourceRunnable runnable) {
        TraceLogger.beginSection("KidsModeApplicationImpl@d552.attachBaseContext$2L");
        ConfigRepo.INSTANCE.getRepository().load();
        TraceLogger.endSection("KidsModeApplicationImpl@d552.attachBaseContext$2L");
    }

    public static final void runNativeInit(ResourceRunnable runnable) {
        TraceLogger.beginSection("NativeStrategyCenterLibsLoad@3797.init$1L");
        // Reading INSTANCE initialises NativeLibsLoader before loadTask's lazy value is forced;
        // the value itself is discarded.
        NativeLibsLoader.INSTANCE.getClass();
        NativeLibsLoader.loadTask.getValue();
        TraceLogger.endSection("NativeStrategyCenterLibsLoad@3797.init$1L");
    }

    public static final void runLoadNativeSo(ResourceRunnable runnable) {
        TraceLogger.beginSection("NativeStrategyCenterLibsLoad@3797.loadNativeSo$1L");
        // The settings flag is set before StrategyCenter.initNative runs, so it stays true even if
        // initNative throws.
        StrategySettings.INSTANCE.setNativeLoaded(true);
        StrategyCenter.getInstance().getClass();
        StrategyCenter.initNative();
        TraceLogger.endSection("NativeStrategyCenterLibsLoad@3797.loadNativeSo$1L");
    }

    @Override
    public final void run() {
        // Indexes 0 to 12 map to the jobs above; any other value does nothing.
        switch (taskIndex) {
            case 0: {
                runSetThreadPriority(this);
                break;
            }
            case 1: {
                runMethodCollectorWait(this);
                break;
            }
            case 2: {
                runMethodCollectorSetFlag(this);
                break;
            }
            case 3: {
                runRealRelease(this);
                break;
            }
            case 4: {
                runRealExecute(this);
                break;
            }
            case 5: {
                runCoreScenePeriodic(this);
                break;
            }
            case 6: {
                runKidsPreference(this);
                break;
            }
            case 7: {
                runKidsConfig(this);
                break;
            }
            case 8: {
                runNativeInit(this);
                break;
            }
            case 9: {
                runLoadNativeSo(this);
                break;
            }
            case 10: {
                runNativeSoRunnable(this);
                break;
            }
            case 11: {
                runMessageShow(this);
                break;
            }
            case 12: {
                runAopActive(this);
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
