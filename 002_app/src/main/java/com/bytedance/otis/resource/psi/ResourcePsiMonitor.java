/*
 * A process-wide singleton that wires resource-pressure sampling together. init builds a global
 * window scheduler, an optional background sampler and a scene registry; all three share the
 * ResourcePsiSampler singleton and pass their snapshots back through dispatch to whichever
 * listener is current. Native preparation runs off the caller's thread on a lazily created
 * executor. Calls must come in order: init before start or setGcUnionEnabled, and start before
 * dispatch brackets and scenes take effect. stop tears down the handler threads, clears scenes,
 * resets the sampler and closes the cached stat file, and most public entry points swallow every
 * Throwable so callers never see failures.
 */
package com.bytedance.otis.resource.psi;

import common.ActiveScene;
import app.ui.BackgroundWindowSampler;
import app.ui.ProcStatSampler;
import app.ui.ResourcePsiReading;
import app.ui.ResourcePsiSampler;
import common.ResourcePsiSceneRegistry;
import app.ui.ResourcePsiWindow;
import app.ui.ResourcePsiWindowDelta;
import app.ui.ResourcePsiWindowScheduler;
import common.ThreadHelper;
import common.TraceLogger;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.bpea.transmit.delegate.BPEAThread;
import com.bytedance.otis.resource.psi.proc.MainSchedNative;

import java.io.RandomAccessFile;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ResourcePsiMonitor {
    public static final ResourcePsiMonitor INSTANCE = new ResourcePsiMonitor();

    public BackgroundWindowSampler backgroundSampler;
    public ResourcePsiSceneRegistry sceneRegistry;
    public ResourcePsiWindowScheduler globalSampler;
    /**
     * Starts as defaults so that start and the scene methods read a non-null config even before
     * init, and init replaces a null argument with defaults too.
     */
    public ResourceContentionConfig config;

    /**
     * Set once by init and never cleared, so a second init is ignored even if its config differs;
     * started, by contrast, is toggled by start and stop, so the monitor can restart after stop.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final AtomicBoolean started = new AtomicBoolean(false);

    public ResourcePsiMonitor() {
        config = ResourceContentionConfig.defaults();
    }

    public static ResourcePsiMonitor getInstance() {
        return INSTANCE;
    }

    /**
     * Runs on the native-prep thread: marks both the sampler and its reader as native-ready only
     * after MainSchedNative has been touched, then applies the GC-union choice captured at init.
     */
    private void initNativeFlags(ResourcePsiSampler sampler, boolean gcUnionEnabled) {
        TraceLogger.begin("ResourcePsiMonitor@4622.init$1L");
        // Reading the static field forces MainSchedNative class initialization.
        boolean isMsched = MainSchedNative.supported;
        sampler.nativeReady = true;
        sampler.sampleReader.mschedReady = true;
        applyGcUnionEnabled(gcUnionEnabled);
        TraceLogger.end("ResourcePsiMonitor@4622.init$1L");
    }

    /**
     * Attaches the native side for this process's pid only when enabling, but writes the sampler
     * flag in both cases, so disabling never touches native code.
     */
    private void applyGcUnionEnabled(boolean enabled) {
        if (enabled) {
            MainSchedNative.ensureAttached(android.os.Process.myPid());
        }
        ResourcePsiSampler.INSTANCE.useGcUnion = enabled;
    }

    private void enableGcUnionTask() {
        TraceLogger.begin("ResourcePsiMonitor@4622.setGcUnionEnabled$1L");
        applyGcUnionEnabled(true);
        TraceLogger.end("ResourcePsiMonitor@4622.setGcUnionEnabled$1L");
    }

    /**
     * Because the task's Throwable is swallowed, the trace end always follows the begin, keeping
     * the two trace markers paired even when native preparation fails.
     */
    private static void runTraced(Runnable task) {
        TraceLogger.begin("ResourcePsiMonitor@4622.runNativePrepAsync$1L");
        try {
            task.run();
        } catch (Throwable ignored) {
        }
        TraceLogger.end("ResourcePsiMonitor@4622.runNativePrepAsync$1L");
    }

    /**
     * Daemon so that a stuck native-prep task cannot keep the process from exiting.
     */
    private static Thread newNativePrepThread(Runnable task) {
        Thread thread = new BPEAThread(task, "psi-native-prep");
        thread.setDaemon(true);
        return thread;
    }

    /**
     * Volatile so the unlocked first read in runNativePrepAsync sees a fully published executor
     * created by another thread.
     */
    public volatile ExecutorService nativePrepExecutor;

    /**
     * Double-checked lazy creation under this object's monitor builds the executor at most once;
     * any failure while creating it or submitting the task is dropped, so the task may simply not
     * run.
     */
    private void runNativePrepAsync(Runnable task) {
        try {
            ExecutorService executor = nativePrepExecutor;
            if (executor == null) {
                synchronized (this) {
                    executor = nativePrepExecutor;
                    if (executor == null) {
                        executor = ThreadHelper.newExecutor(ResourcePsiMonitor::newNativePrepThread);
                        nativePrepExecutor = executor;
                    }
                }
            }
            executor.execute(() -> runTraced(task));
        } catch (Throwable ignored) {
        }
    }

    /**
     * Volatile and read once into a local by dispatch, so setListener may race with sampler
     * threads without a null appearing mid-call.
     */
    public volatile ResourcePsiListener listener;

    /**
     * Copies the field to a local so a concurrent init cannot swap the scheduler between the null
     * check and the read; returns null before init.
     */
    public ResourceContentionSnapshot getLastGlobalSnapshot() {
        try {
            ResourcePsiWindowScheduler local = globalSampler;
            return local == null ? null : local.lastSnapshot;
        } catch (Throwable e) {
            return null;
        }
    }

    public ResourceContentionSnapshot getLastBackgroundSnapshot() {
        try {
            BackgroundWindowSampler local = backgroundSampler;
            return local == null ? null : local.lastSnapshot;
        } catch (Throwable e) {
            return null;
        }
    }

    public void setListener(ResourcePsiListener listener) {
        this.listener = listener;
    }

    /**
     * Passed as a method reference to all three samplers; a listener's exception is swallowed here
     * so it never reaches a sampler's thread.
     */
    private void dispatch(ResourceContentionSnapshot snapshot) {
        ResourcePsiListener local = listener;
        if (local == null) {
            return;
        }
        try {
            local.onSnapshot(snapshot);
        } catch (Throwable ignored) {
        }
    }

    public void init(Context context, ResourceContentionConfig config) {
        if (!initialized.compareAndSet(false, true)) {
            return;
        }
        try {
            this.config = config != null ? config : ResourceContentionConfig.defaults();

            ResourcePsiSampler sampler = ResourcePsiSampler.INSTANCE;
            // Converts milliseconds to nanoseconds and clamps negatives to zero, e.g. 16 ms
            // becomes 16,000,000 ns and -5 ms becomes 0.
            long thresholdNs = Math.max(0L, this.config.dispatchFilterThresholdMs * 1_000_000L);
            // The slow and window counters are zeroed only when the threshold actually changes,
            // under the sampler's lock, so totals gathered under one threshold are not mixed with
            // another.
            if (sampler.slowThresholdNs != thresholdNs) {
                synchronized (sampler.lock) {
                    sampler.slowThresholdNs = thresholdNs;
                    sampler.slowCount = 0L;
                    sampler.slowTotalNs = 0L;
                    sampler.windowCount = 0L;
                    sampler.windowTotalNs = 0L;
                }
            }

            // The background sampler exists only when enabled, which is why stop and the
            // foreground and background callbacks all null-check it.
            backgroundSampler = this.config.backgroundEnabled ? new BackgroundWindowSampler(this.config, this::dispatch) : null;
            globalSampler = new ResourcePsiWindowScheduler(sampler, this.config, this::dispatch);
            sceneRegistry = new ResourcePsiSceneRegistry(sampler, this.config, this::dispatch);

            // Copied into a final local so the async task applies the value chosen at init even if
            // config is later replaced.
            final boolean gcUnionEnabled = this.config.gcUnionEnabled;
            runNativePrepAsync(() -> initNativeFlags(sampler, gcUnionEnabled));
        } catch (Throwable ignored) {
        }
    }

    /**
     * Disabling clears the flag at once on the caller's thread; enabling goes through the prep
     * executor because it needs the native attach, so the flag turns true only later.
     */
    public void setGcUnionEnabled(boolean enabled) {
        if (!initialized.get()) {
            return;
        }
        try {
            if (enabled) {
                runNativePrepAsync(this::enableGcUnionTask);
            } else {
                ResourcePsiSampler.INSTANCE.useGcUnion = false;
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * globalEnabled is checked here rather than at init, so the global scheduler is always built
     * but only started when enabled; the background sampler starts whenever it was constructed.
     */
    public void start() {
        if (!initialized.get()) {
            return;
        }
        if (!started.compareAndSet(false, true)) {
            return;
        }
        try {
            if (config.globalEnabled) {
                ResourcePsiWindowScheduler local = globalSampler;
                if (local != null) {
                    local.start();
                }
            }
            BackgroundWindowSampler bg = backgroundSampler;
            if (bg != null) {
                bg.start();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Only a started monitor stops. Each sampler's generation is bumped, the same value
     * onForeground and onBackground capture into posted tasks, then pending messages are removed
     * before the handler thread quits.
     */
    public void stop() {
        if (!started.compareAndSet(true, false)) {
            return;
        }
        try {
            ResourcePsiWindowScheduler local = globalSampler;
            if (local != null && local.running) {
                local.running = false;
                local.generation++;
                Handler handler = local.handler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                HandlerThread thread = local.thread;
                if (thread != null) {
                    thread.quitSafely();
                }
                local.handler = null;
                local.thread = null;
            }
            BackgroundWindowSampler bg = backgroundSampler;
            if (bg != null && bg.running) {
                bg.running = false;
                bg.generation++;
                Handler handler = bg.handler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                HandlerThread thread = bg.thread;
                if (thread != null) {
                    thread.quitSafely();
                }
                bg.handler = null;
                bg.thread = null;
                // Background pending state is cleared so that a later start begins without a
                // leftover reading, window or background flag.
                bg.pendingReading = null;
                bg.pendingWindow = null;
                bg.inBackground = false;
            }
            ResourcePsiSceneRegistry scenes = sceneRegistry;
            if (scenes != null) {
                scenes.activeScenes.clear();
            }
            // Release the cached stat file handle.
            ResourcePsiSampler sampler = ResourcePsiSampler.INSTANCE;
            sampler.reset();
            ProcStatSampler procStat = sampler.sampleReader.procStatSampler;
            // The file is closed and the field cleared under the ProcStatSampler's own monitor; a
            // failed close is ignored and the field is still cleared.
            synchronized (procStat) {
                RandomAccessFile r = procStat.statFile;
                if (r != null) {
                    try { r.close(); } catch (Throwable ignored) {}
                    procStat.statFile = null;
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * transitionPending is raised only on a real change from background to foreground, so repeated
     * foreground calls do not mark a new transition; onBackground raises it on every call.
     */
    public void onForeground() {
        try {
            ResourcePsiWindowScheduler local = globalSampler;
            if (local != null) {
                if (!local.foreground) {
                    local.transitionPending = true;
                }
                local.foreground = true;
            }
            BackgroundWindowSampler bg = backgroundSampler;
            if (bg != null) {
                BPEAHandler handler = bg.handler;
                // The generation is read on the caller's thread before posting, so the posted task
                // carries the value current at the moment of the event.
                int generation = bg.generation;
                if (bg.running && handler != null) {
                    ThreadHelper.post(handler, () -> bg.onResume(generation));
                }
            }
        } catch (Throwable ignored) {
        }
    }

    public void onBackground() {
        try {
            ResourcePsiWindowScheduler local = globalSampler;
            if (local != null) {
                local.foreground = false;
                local.transitionPending = true;
            }
            BackgroundWindowSampler bg = backgroundSampler;
            if (bg != null) {
                BPEAHandler handler = bg.handler;
                int generation = bg.generation;
                if (bg.running && handler != null) {
                    ThreadHelper.post(handler, () -> bg.onPause(generation));
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * onDispatchStart and onDispatchEnd bracket one dispatch on the shared sampler and are ignored
     * until start has run.
     */
    public void onDispatchStart() {
        try {
            if (!started.get()) return;
            ResourcePsiSampler.INSTANCE.beginWindow();
        } catch (Throwable ignored) {
        }
    }

    public void onDispatchEnd() {
        try {
            if (!started.get()) return;
            ResourcePsiSampler.INSTANCE.endWindow();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Null names and, when an allow list is set, names outside it are ignored. trimScenes runs
     * before the insert, and starting an already active name replaces its start window and time.
     */
    public void startScene(String sceneName) {
        try {
            if (!started.get()) {
                return;
            }
            if (!config.sceneEnabled) {
                return;
            }
            ResourcePsiSceneRegistry local = sceneRegistry;
            if (local != null) {
                if (sceneName == null) {
                    return;
                }
                Set<String> sceneAllowList = local.config.sceneAllowList;
                if (sceneAllowList != null && !sceneAllowList.contains(sceneName)) {
                    return;
                }
                local.trimScenes();
                local.activeScenes.put(sceneName, new ActiveScene(local.sampler.captureWindow(), SystemClock.uptimeMillis()));
            }
        } catch (Throwable ignored) {
            // never propagate
        }
    }

    /**
     * Same start and scene checks as the single-argument form, but hands the caller's reading to
     * recordScene instead of capturing the current window here.
     */
    public void startScene(String sceneName, ResourcePsiReading bizReading) {
        try {
            if (!started.get()) {
                return;
            }
            if (!config.sceneEnabled) {
                return;
            }
            ResourcePsiSceneRegistry local = sceneRegistry;
            if (local != null) {
                local.recordScene(sceneName, bizReading);
            }
        } catch (Throwable ignored) {
            // never propagate
        }
    }

    /**
     * Removing the scene first means a second stop for the same name returns null. The snapshot
     * spans the scene's start window to a window captured now, and the registry's listener, not
     * the monitor's, is called outside the first try, so its exception cannot discard the
     * snapshot.
     */
    public ResourceContentionSnapshot stopScene(String sceneName) {
        ResourceContentionSnapshot snapshot;
        ResourcePsiListener sceneListener;
        try {
            if (!started.get()) {
                return null;
            }
            if (!config.sceneEnabled) {
                return null;
            }
            ResourcePsiSceneRegistry local = sceneRegistry;
            if (local == null || sceneName == null) {
                return null;
            }
            ActiveScene scene = local.activeScenes.remove(sceneName);
            if (scene == null) {
                return null;
            }
            ResourcePsiWindow endWindow = local.sampler.captureWindow();
            snapshot = ResourcePsiWindow.buildSnapshot(scene.startWindow, endWindow, local.config, sceneName, 0L, true);
            sceneListener = local.listener;
            if (sceneListener == null) {
                return snapshot;
            }
        } catch (Throwable ignored) {
            return null;
        }
        try {
            sceneListener.onSnapshot(snapshot);
        } catch (Throwable ignored) {
        }
        return snapshot;
    }

    /**
     * Adds a synthetic dispatch segment to the current global window and to
     * all active scenes.
     *
     * @param segmentStart Reading at the start of the segment.
     * @param segmentEnd Reading at the end of the segment.
     * @param animationMode Whether animation work was present.
     * @return true if the segment was added, false if skipped (e.g. not initialized).
     */
    public boolean addSyntheticDispatchSegment(
            ResourcePsiReading segmentStart, ResourcePsiReading segmentEnd, boolean animationMode) {
        // Also returns false when synthesizeDelta yields null or anything throws.
        if (!initialized.get()) return false;
        try {
            ResourcePsiSampler sampler = ResourcePsiSampler.INSTANCE;
            ResourcePsiWindowDelta seg = sampler.synthesizeDelta(segmentStart, segmentEnd, animationMode);
            if (seg != null) {
                // Add segment delta to the current window
                ResourcePsiWindowScheduler scheduler = globalSampler;
                if (scheduler != null) {
                    // The window is replaced under windowLock with the result of withDelta; if no
                    // global window exists yet, the segment is skipped there but still goes to
                    // active scenes and the method returns true.
                    synchronized (scheduler.windowLock) {
                        ResourcePsiWindow current = scheduler.lastWindow;
                        if (current != null) {
                            scheduler.lastWindow = current.withDelta(seg);
                        }
                    }
                }
                // Add to all active scenes
                ResourcePsiSceneRegistry registry = sceneRegistry;
                if (registry != null) {
                    registry.addSegmentToScenes(seg);
                }
                return true;
            }
        } catch (Throwable ignored) {
        }
        return false;
    }
}
