/*
 * Drives native stack sampling per scene through the shared NativeSceneTracker. On a scene's first
 * start, a sampling decision is drawn from the configured rate; if it samples, a start token is
 * marked with NativeSamplingMonitor, and the sampler is switched on when the first scene becomes
 * active. On stop, an end token is marked, the wall-clock end time is recorded, the sampler is
 * switched off when the last active scene ends, and a ScenePostTask carrying both tokens is posted
 * to an executor. Callbacks and the latest directory live in static fields, and a NativeStackHook
 * is installed once.
 */
package com.bytedance.otis.attribution.collector;

import app.ui.ExecutorProvider2;
import helpers.NativeSceneTracker;
import helpers.NativeStackCompanion;
import helpers.NativeStackHook;
import app.ui.NativeTraceBridge;
import helpers.SamplingSession;
import helpers.ScenePostTask;
import helpers.StringBuilderUtils;
import helpers.ViewUtils;

import android.os.SystemClock;

import com.bytedance.jarvis.base.monitor.SceneMonitorConfig;
import com.bytedance.jarvis.core.Jarvis;
import com.bytedance.jarvis.trace.stack.NativeSamplingMonitor;
import com.bytedance.jarvis.trace.stack.SamplingToken;
import com.bytedance.otis.attribution.api.INativeStackMonitor;
import com.bytedance.otis.attribution.api.INativeStackMonitorCallback;

import java.io.File;
import java.util.Collections;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class NativeStackMonitor implements INativeStackMonitor {
    public static final NativeStackCompanion Companion = new NativeStackCompanion();
    public static volatile File lastDir;
    public static volatile INativeStackMonitorCallback lastCallback;
    public static final ConcurrentHashMap<String, INativeStackMonitorCallback> sceneCallbacks = new ConcurrentHashMap<>();
    public static final AtomicBoolean installed = new AtomicBoolean(false);
    /**
     * Kept per instance; a scene is forwarded to the tracker only when add or remove actually
     * changes this set.
     */
    public final Set<String> runningScenes;
    public long startTime;

    public NativeStackMonitor() {
        this.runningScenes = Collections.newSetFromMap(new ConcurrentHashMap<>());
    }

    /**
     * Same rules as in LiteLockMonitor: callbacks are keyed by scene, the latest directory and
     * callback win, and the hook is installed only by the first call.
     */
    @Override
    public void addListener(File dir, String scene, INativeStackMonitorCallback callback) {
        sceneCallbacks.put(scene, callback);
        lastDir = dir;
        lastCallback = callback;
        Companion.getClass();
        if (installed.compareAndSet(false, true)) {
            NativeTraceBridge.listener = new NativeStackHook();
        }
    }

    /**
     * Returns a recorded stop time in epoch milliseconds. A null scene gives the most recent stop
     * of any scene; otherwise it gives that scene's last stop, or 0 if the scene never stopped
     * while sampled.
     */
    @Override
    public long getCurrentTimeMs(String scene) {
        NativeSceneTracker instance = NativeSceneTracker.instance;
        if (scene == null) {
            return instance.lastEndMs;
        }
        Long ts = (Long) instance.sceneEndTimes.get(scene);
        if (ts == null) {
            return 0L;
        }
        return ts;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final void reset() {
        this.startTime = java.lang.System.nanoTime();
    }

    /**
     * The sampling decision is drawn again on each first start and stored on the shared tracker,
     * so it also decides whether stops of scenes started earlier are handled.
     */
    @Override
    public void start(String scene) {
        boolean first = this.runningScenes.add(scene);
        if (first) {
            this.reset();
            NativeSceneTracker sceneTracker = NativeSceneTracker.instance;
            sceneTracker.getClass();
            new SamplingSession();
            // Example: a rate of 0.25 scales to 250, so draws from 0 to 249 sample and draws from
            // 250 to 999 do not, about one start in four. With no config, nothing is sampled.
            int rand = new Random().nextInt(1000);
            boolean sampled = sceneTracker.config != null
                    && (int) (((SceneMonitorConfig) sceneTracker.config).getSamplingRate() * 1000.0) > rand;
            sceneTracker.sampled = sampled;
            if (sceneTracker.sampled) {
                // A null scene is tracked under the key _default_; a scene that already holds a
                // token is not marked again.
                String key = scene == null ? "_default_" : scene;
                if (!sceneTracker.activeTokens.containsKey(key)) {
                    if (!sceneTracker.started) {
                        sceneTracker.started = true;
                    }
                    NativeSamplingMonitor nativeSamplingMonitor = NativeSamplingMonitor.INSTANCE;
                    SamplingToken token = nativeSamplingMonitor.mark();
                    sceneTracker.activeTokens.put(key, token);
                    // getAndIncrement returns the count from before the increment, so only the
                    // step up from zero switches the native sampler on.
                    int count = sceneTracker.activeCount.getAndIncrement();
                    if (count == 0) {
                        nativeSamplingMonitor.setRunning(true);
                    }
                    StringBuilderUtils.finish(StringBuilderUtils.newBuilder()
                            .append(NativeSceneTracker.class.getName())
                            .append(" start scene=")
                            .append(scene));
                    SystemClock.uptimeMillis();
                }
            }
        }
    }

    /**
     * The token is handled only when Jarvis.LIZ is set, the tracker's latest decision was to
     * sample, and this scene's key still holds a token.
     */
    @Override
    public void stop(String scene) {
        boolean removed = this.runningScenes.remove(scene);
        if (removed) {
            NativeSceneTracker sceneTracker = NativeSceneTracker.instance;
            sceneTracker.getClass();
            boolean enabled = Jarvis.LIZ.get();
            if (enabled && sceneTracker.sampled) {
                String key1 = scene == null ? "_default_" : scene;
                boolean contains = sceneTracker.activeTokens.containsKey(key1);
                if (contains) {
                    String key = scene == null ? "_default_" : scene;
                    SamplingToken startToken = (SamplingToken) sceneTracker.activeTokens.remove(key);
                    if (startToken != null) {
                        // The end time uses wall-clock milliseconds, and getCurrentTimeMs returns
                        // this value later.
                        long now = System.currentTimeMillis();
                        Long vL = Long.valueOf(now);
                        sceneTracker.sceneEndTimes.put(key, vL);
                        sceneTracker.lastEndMs = now;
                        NativeSamplingMonitor nativeSamplingMonitor = NativeSamplingMonitor.INSTANCE;
                        SamplingToken endToken = nativeSamplingMonitor.mark();
                        // decrementAndGet returns the new count, so the sampler stops only when no
                        // sampled scene remains active.
                        int left = sceneTracker.activeCount.decrementAndGet();
                        if (left == 0) {
                            nativeSamplingMonitor.setRunning(false);
                        }
                        // The task receives the scene as passed in, possibly null, rather than the
                        // _default_ key, along with both tokens and the end time.
                        ViewUtils.postTo(ExecutorProvider2.get(),
                                new ScenePostTask(sceneTracker, now, startToken, endToken, scene));
                    }
                }
            }
        }
    }
}
