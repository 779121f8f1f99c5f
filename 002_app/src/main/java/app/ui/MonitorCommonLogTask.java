/*
 * Runnable that builds a common log entry from the given JSON data and monitor name. It sends the
 * entry's text to ApmMonitor under the name monitorCommonLog, within a trace section.
 */
package app.ui;

import org.json.JSONObject;

public final class MonitorCommonLogTask implements Runnable {
    public final String monitorName;
    public final JSONObject logData;

    /**
     * The constructor takes the data first and then the name, the reverse of the field order.
     */
    public MonitorCommonLogTask(JSONObject logData, String monitorName) {
        this.monitorName = monitorName;
        this.logData = logData;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("ApmAgent@713b.monitorCommonLog$2");
        try {
            String name = monitorName;
            JSONObject data = logData;
            CommonLogBuilder builder = new CommonLogBuilder(data, name);
            JSONObject json = builder.build();
            // A null result from build sends nothing.
            if (json != null) {
                ApmMonitor.monitorLog("monitorCommonLog", ViewUtils.jsonToString(json));
            }
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.endSection("ApmAgent@713b.monitorCommonLog$2");
    }
}
