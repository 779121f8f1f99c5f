/*
 * Runnable that sends one monitor event to ErrorReporter2 under the name "pumbaa_standard_event",
 * between begin and end trace markers.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class MonitorEventTask implements Runnable {

    public final MonitorEvent event;

    public MonitorEventTask(MonitorEvent event) {
        this.event = event;
    }

    @Override
    public final void run() {
        try {
            MonitorEvent monitorEvent = this.event;
            TraceLogger.begin("MonitorHandler@dc74.handle$1L");

            JSONObject category = monitorEvent.get(MonitorEventKey.CATEGORY);
            JSONObject metric = monitorEvent.get(MonitorEventKey.METRIC);

            // The extra data is nested under an "extra" key.
            JSONObject extra = new JSONObject();
            // Only the extra part is wrapped in a new object; category and metric are passed
            // exactly as get returns them.
            extra.put("extra", monitorEvent.get(MonitorEventKey.EXTRA));

            ErrorReporter2.report("pumbaa_standard_event", category, metric, extra);
            TraceLogger.end("MonitorHandler@dc74.handle$1L");
        } catch (JSONException e) {
            // A JSONException from put is rethrown through rethrow. Its unchecked generic cast
            // lets the checked exception leave run() with no throws clause and no wrapper.
            throw rethrow(e);
        }
    }

    /* Rethrows the given throwable unchanged, without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
