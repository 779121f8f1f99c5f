/*
 * Provides performance tracking hooks. It reads the current scene and page names, supplies a
 * PerfMonitor and an IStopwatchFactory, marks named events, and attaches a PerfEventListener to a
 * View, with or without a name.
 */
package com.ss.android.ugc.aweme.im.service.service;

import app.ui.PerfEventListener;
import app.ui.PerfMonitor;
import app.ui.PerformanceServiceHolder;

import android.view.View;

import com.ss.android.ugc.aweme.im.common.perfmonitor.api.IStopwatchFactory;

public interface IMPerformanceService {
    PerformanceServiceHolder Companion = PerformanceServiceHolder.INSTANCE;

    String getCurrentScene();

    String getPageName();

    PerfMonitor getPerfTracker();

    IStopwatchFactory getStopwatchFactory();

    void markEvent(String str);

    void monitorView(View view, PerfEventListener perfEventListener);

    void monitorViewNamed(View view, String str, PerfEventListener perfEventListener);
}
