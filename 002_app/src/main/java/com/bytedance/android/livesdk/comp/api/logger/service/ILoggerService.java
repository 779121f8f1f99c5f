/*
 * Service contract for logging and monitoring. Callers create event logs, gate them through
 * shouldLog with an optional sample rate, and reach timing, writer and reporter helpers. The
 * logging session is handled through flush, release and setIsAnchor.
 */
package com.bytedance.android.livesdk.comp.api.logger.service;

import app.ui.IBaseService;
import app.ui.EventReporter;
import app.ui.MonitorService;
import app.ui.TimingLogger;
import app.ui.EventLog;
import app.ui.LogWriter;
import app.ui.Logger;
import app.ui.LogSession;

import android.content.Context;

public interface ILoggerService extends IBaseService {

    MonitorService getLogBuilder();

    EventLog newEventLog(String name, boolean isAudienceEvent, Double sampleRate);

    boolean shouldLog(String tag, Double sampleRate);

    Logger findLogger(String eventName);

    boolean isLogEnabled();

    LogSession getLogSession();

    TimingLogger getTimingLogger();

    void flush();

    Context getContext();

    LogWriter getLogWriter();

    void release();

    void setIsAnchor(boolean isAnchor);

    EventReporter getEventReporter();
}
