/*
 * Provides a performance-monitor host that records nothing. The jank, frame and trace factories
 * hand back fresh Dummy objects, the startup monitor is null, and metric getters return zero,
 * empty strings or new empty maps. start, stop and reset keep no state, so they may be called in
 * any order.
 */
package com.bytedance.android.livesdkapi.host.dummy;

import helpers.DummyFrameMonitor;
import helpers.DummyJankMonitor;
import helpers.DummyPerfTrace;
import helpers.FrameMonitor;
import helpers.JankMonitor;
import helpers.PerfTrace;
import helpers.StartupMonitor;
import helpers.StartupMonitorParams;

import android.content.Context;

import com.bytedance.android.livesdkapi.host.IHostPerformanceMonitor;

import java.util.HashMap;
import java.util.Map;

/**
 * Dummy implementation of IHostPerformanceMonitor with all methods returning empty values or no-ops.
 */
public class LiveHostPerformanceMonitorDummy implements IHostPerformanceMonitor {
    @Override
    public final StartupMonitor createStartupMonitor(StartupMonitorParams startupMonitorParams) {
        // Only the startup monitor comes back null; the jank, frame and trace factories below
        // return new non-null dummies on each call, so only this result needs a null check.
        return null;
    }

    @Override
    public final JankMonitor createJankMonitor() {
        return new DummyJankMonitor();
    }

    @Override
    public final FrameMonitor createFrameMonitor() {
        return new DummyFrameMonitor();
    }

    @Override
    public final PerfTrace createPerfTrace(String name) {
        return new DummyPerfTrace();
    }

    @Override
    public final double getFrameRate() {
        return 0.0d;
    }

    @Override
    public final Map<String, String> getPerfExtras(Context context) {
        // Each map getter here and below returns a fresh HashMap, so callers may fill it without
        // affecting later calls.
        return new HashMap<>();
    }

    @Override
    public final String getAppVersion() {
        return "";
    }

    @Override
    public final String getDeviceModel() {
        return "";
    }

    @Override
    public final void resetMonitor() {
    }

    @Override
    public final void startMonitor() {
    }

    @Override
    public final void stopMonitor() {
    }

    @Override
    public final HashMap<String, Double> getCpuRate() {
        return new HashMap<>();
    }

    @Override
    public final HashMap<String, Long> getMemory() {
        return new HashMap<>();
    }
}
