/*
 * Sends one event name and JSON payload to two logging calls in turn.
 */
package app.ui;

import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONObject;

/**
 * Calls AppLogNewUtils.LIZLLL() (ignoring its exceptions) and then
 * EventTracker2.logEvent(), between trace markers.
 */
public final class LogV3Task implements Runnable {

    public final String eventName;
    public final JSONObject params;

    public LogV3Task(String eventName, JSONObject params) {
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public final void run() {
        String name = this.eventName;
        JSONObject json = this.params;
        TraceLogger.begin("LiveHostMonitorAndLog@bdce.logV3WithSchedule$1L");
        try {
            // The arguments go in the order payload, then name, unlike logEvent below. Only
            // Exception is caught, so an Error thrown here escapes run and logEvent is never
            // called.
            AppLogNewUtils.LIZLLL(json, name, false);
        } catch (Exception ignored) {}
        // Runs even when the previous call threw an Exception, since that exception is discarded.
        EventTracker2.logEvent(name, json);
        TraceLogger.end("LiveHostMonitorAndLog@bdce.logV3WithSchedule$1L");
    }
}
