/*
 * Binder call monitor whose native collector uses type 3, a buffer capacity of 1024 and four
 * config values taken from BinderMonitorConfig. Native results are wrapped as BinderEvent. A
 * shared INSTANCE is created when the class loads, using ContextProvider's context.
 */
package com.bytedance.jarvis.trace.binder;

import app.ui.BinderEvent;
import app.ui.ContextProvider;

import android.content.Context;

import com.bytedance.jarvis.trace.SimpleNativePerfMonitor;

public final class BinderMonitor extends SimpleNativePerfMonitor<BinderMonitorConfig, BinderEvent> {

    public final static BinderMonitor INSTANCE = new BinderMonitor(ContextProvider.getContext());

    public BinderMonitor(Context context) {
        super(context, true);
    }

    @Override
    public BinderEvent wrapNativeCollectResult(Object nativeRes) {
        getName();
        return new BinderEvent(nativeRes);
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public long[] getAsyncConfigs() {
        // Null is passed on unchanged to nativeStartCollectorAsync.
        return null;
    }

    @Override
    public long[] getConfigs() {
        // Native code reads these by position: two thresholds, then two booleans encoded as 1 or
        // 0. With no config all four stay 0.
        final long[] configs = new long[4];
        BinderMonitorConfig config = this.monitorConfig;
        if (config != null) {
            configs[0] = config.getTraceThresholdMs();
            configs[1] = config.getCostThresholdMs();
            configs[2] = config.isMainThreadOnly() ? 1 : 0;
            configs[3] = config.isWithStacktrace() ? 1 : 0;
        }
        return configs;
    }

    @Override
    public long getCollectorBufferCapacity() {
        return 1024L;
    }

    @Override
    public String getName() {
        return "cprf_jarvis_binder";
    }
}
