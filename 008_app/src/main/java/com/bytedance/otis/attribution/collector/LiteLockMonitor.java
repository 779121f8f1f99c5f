/*
 * Tracks lock-monitoring scenes. addListener stores each scene's callback in a static map and
 * keeps the latest directory and callback in static fields. The first addListener call from any
 * instance installs a LiteLockHook into NativeTraceBridge.listener. start and stop pass a scene to
 * LiteLockSceneMonitor.LIZ or LIZIZ only when it newly enters or leaves this instance's running
 * set.
 */
package com.bytedance.otis.attribution.collector;

import helpers.LiteLockCompanion;
import helpers.LiteLockHook;
import app.ui.NativeTraceBridge;

import com.bytedance.jarvis.core.scene.monitor.LiteLockSceneMonitor;
import com.bytedance.otis.attribution.api.ILiteLockMonitor;
import com.bytedance.otis.attribution.api.ILiteLockMonitorCallback;

import java.io.File;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LiteLockMonitor implements ILiteLockMonitor {
    public static final LiteLockCompanion Companion = new LiteLockCompanion();
    public static volatile File lastDir;
    public static volatile ILiteLockMonitorCallback lastCallback;
    /**
     * Shared by all instances; a second addListener for the same scene replaces the earlier
     * callback.
     */
    public static final ConcurrentHashMap<String, ILiteLockMonitorCallback> sceneCallbacks = new ConcurrentHashMap<>();
    /**
     * compareAndSet lets exactly one caller, across threads and instances, install the hook; later
     * addListener calls do not install it again, even if another class has since replaced
     * NativeTraceBridge.listener.
     */
    public static final AtomicBoolean installed = new AtomicBoolean(false);
    /**
     * Kept per instance, so two instances can each start the same scene and each forward it.
     */
    public final Set<String> runningScenes = Collections.newSetFromMap(new ConcurrentHashMap<>());

    @Override // com.bytedance.otis.attribution.api.ILiteLockMonitor
    public void addListener(File dir, String scene, ILiteLockMonitorCallback callback) {
        sceneCallbacks.put(scene, callback);
        lastDir = dir;
        lastCallback = callback;
        Companion.getClass();
        AtomicBoolean flag = installed;
        boolean swapped = flag.compareAndSet(false, true);
        if (swapped) {
            NativeTraceBridge.listener = new LiteLockHook();
        }
    }

    @Override // com.bytedance.otis.attribution.api.ILiteLockMonitor
    public void start(String scene) {
        boolean added = this.runningScenes.add(scene);
        if (added) {
            LiteLockSceneMonitor.LIZ(scene);
        }
    }

    @Override // com.bytedance.otis.attribution.api.ILiteLockMonitor
    public void stop(String scene) {
        boolean removed = this.runningScenes.remove(scene);
        if (removed) {
            LiteLockSceneMonitor.LIZIZ(scene);
        }
    }
}
