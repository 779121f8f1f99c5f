/*
 * No-op ILoggerService. The factory getters build a new dummy object on each call, while the
 * logger, session, context and writer getters return null, so callers must null-check those four.
 * flush, release and setIsAnchor do nothing.
 */
package com.bytedance.android.livesdk.comp.api.logger.service;

import app.ui.EventReporter;
import app.ui.MonitorService;
import app.ui.TimingLogger;
import app.ui.EventLog;
import app.ui.LogWriter;
import app.ui.Logger;
import app.ui.LogSession;
import app.ui.DummyEventReporter;
import app.ui.DummyMonitorService;
import app.ui.DummyTimingLogger;
import app.ui.DummyEventLog;

import android.content.Context;

public class LoggerServiceDummy implements ILoggerService {
    @Override
    public final MonitorService getLogBuilder() {
        // A fresh instance per call and nothing is cached, so two calls never return the same
        // object.
        return new DummyMonitorService();
    }

    @Override
    public final EventLog newEventLog(String name, boolean isAudienceEvent, Double sampleRate) {
        return new DummyEventLog();
    }

    @Override
    public final boolean shouldLog(String tag, Double sampleRate) {
        // Returns true for any tag and any sample rate, including null, even though isLogEnabled
        // reports false. Code that checks only shouldLog will still go on to build logs, and here
        // those are DummyEventLog instances.
        return true;
    }

    @Override
    public final Logger findLogger(String eventName) {
        // Returns null for every event name, so a caller that dereferences the result fails.
        return null;
    }

    @Override
    public final boolean isLogEnabled() {
        return false;
    }

    @Override
    public final LogSession getLogSession() {
        return null;
    }

    @Override
    public final TimingLogger getTimingLogger() {
        return new DummyTimingLogger();
    }

    @Override
    public final void flush() {

    }

    @Override
    public final Context getContext() {
        return null;
    }

    @Override
    public final LogWriter getLogWriter() {
        return null;
    }

    @Override
    public final void release() {

    }

    @Override
    public final void setIsAnchor(boolean isAnchor) {

    }

    @Override
    public final EventReporter getEventReporter() {
        return new DummyEventReporter();
    }
}
