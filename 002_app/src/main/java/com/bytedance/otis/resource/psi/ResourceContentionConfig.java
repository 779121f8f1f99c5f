/*
 * Turns a ResourcePsiOptions builder into an immutable set of resource-contention settings. Both
 * windows are clamped to at least one millisecond, and several tuning values are fixed as
 * constants instead of being read from the builder.
 */
package com.bytedance.otis.resource.psi;

import app.ui.ResourcePsiOptions;

import java.util.Set;

public final class ResourceContentionConfig {
    public final long globalWindowMs;
    public final boolean globalEnabled;
    public final boolean sceneEnabled;
    public final boolean backgroundEnabled;
    public final long backgroundWindowMs;
    public final float busyGateRatio;
    public final boolean foregroundOnly;
    public final long sceneMaxMs;
    public final boolean gcUnionEnabled;
    public final boolean autoInstallDispatchHook;
    public final long dispatchFilterThresholdMs;
    public final Set<String> sceneAllowList;

    public ResourceContentionConfig(ResourcePsiOptions b) {
        // A zero or negative timeoutMs becomes 1, so the global window is never empty.
        globalWindowMs = Math.max(1L, b.timeoutMs);
        globalEnabled = b.globalEnabled;
        sceneEnabled = b.sceneEnabled;
        backgroundEnabled = b.backgroundEnabled;
        // For example, lastTimestamp 0 with timeoutMs 3000 gives a 3000 ms background window,
        // while lastTimestamp -5 also falls back to 3000.
        long bg = b.lastTimestamp;
        // falls back to the global window when no background window is set
        backgroundWindowMs = Math.max(1L, bg > 0 ? bg : globalWindowMs);
        // busyGateRatio, sceneMaxMs, autoInstallDispatchHook and dispatchFilterThresholdMs are
        // constants here; the Math.max calls on literals never change them.
        busyGateRatio = 0.02f;
        foregroundOnly = b.logEnabled;
        sceneMaxMs = Math.max(1L, 60_000L);
        gcUnionEnabled = b.flag;
        autoInstallDispatchHook = false;
        dispatchFilterThresholdMs = Math.max(0L, 5L);
        // Keeps the builder's own Set reference, so later changes to that set show through this
        // config.
        sceneAllowList = b.tags;
    }

    public static ResourcePsiOptions builder() {
        return new ResourcePsiOptions();
    }

    public static ResourceContentionConfig defaults() {
        ResourcePsiOptions b = builder();
        return new ResourceContentionConfig(b);
    }
}
