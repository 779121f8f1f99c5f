/*
 * Accepts every monitoring and logging call and drops it. The class keeps no buffer, so
 * flushMonitorLogs has nothing to send and no event is ever recorded. Only getMonitorSession
 * returns a value, and that value is null. The methods are final, so a subclass cannot route any
 * of them elsewhere.
 */
package com.bytedance.android.livesdkapi.host.dummy;

import app.ui.MonitorSession;

import com.bytedance.android.live.base.service.IHostMonitorAndLog;

import java.util.Map;

import org.json.JSONObject;

public class LiveHostMonitorAndLogDummy implements IHostMonitorAndLog {
    @Override
    public final void monitorEvent(String event, JSONObject paramsString, JSONObject categoryJsonObject, JSONObject metric) {

    }

    @Override
    public final void flushMonitorLogs() {

    }

    @Override
    public final MonitorSession getMonitorSession() {
        // Null rather than a session object, so callers that work through the returned session
        // need a null check.
        return null;
    }

    @Override
    public final void monitorDuration(String string, JSONObject statusJsonObject, JSONObject rawJsonObject) {

    }

    @Override
    public final void monitorCounter(int count, int statusRate, long logFlag) {

    }

    @Override
    public final void ensureNotReachHere(Throwable throwable, String events) {

    }

    /**
     * As in the two-argument overload, the throwable and the extra map are discarded; nothing is
     * thrown or logged.
     */
    @Override
    public final void ensureNotReachHere(Throwable throwable, String affectVersionStr, Map<String, String> extra) {

    }

    @Override
    public final void monitorStatusAndDuration(String event, int metric, JSONObject metricJsonObject, JSONObject stateJsonObject) {

    }

    @Override
    public final void monitorStatusRate(String event, int status, JSONObject jsonObject) {

    }

    @Override
    public final void monitorCommonLog(String event, JSONObject categoryJsonObject) {

    }

    @Override
    public final void reportMapLog(String event, Map<String, String> jsonObject,boolean isMigratedLegoCall) {

    }

    @Override
    public final void monitorDirectOnTimer(String metric, String extra, float delta) {

    }

    @Override
    public final void reportJsonLog(JSONObject jsonObject) {

    }
}
