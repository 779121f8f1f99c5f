/*
 * Reports a prefetch trace event with the step, the entrance fields and, when start times are
 * present, elapsed durations. Any exception while building or sending the event is caught and
 * dropped.
 */
package app.ui;

import android.os.SystemClock;

import java.util.Map;

import org.json.JSONObject;

public final class PdpPrefetchTracer {

    public static final void trackStep(String step, Map<String, ? extends Object> params) {
        try {
            EventReporter3 tracker = EventReporter3.instance;
            JSONObject jsonObject = new JSONObject();
            String prefetchScene = "prefetch";
            jsonObject.put("scene", prefetchScene);
            jsonObject.put("step", step);
            // A missing entry puts null, and JSONObject.put with a null value removes the key, so
            // that field is left out of the event.
            jsonObject.put("entrance_form", params != null ? params.get("entrance_form") : null);
            jsonObject.put("enter_from_info", params != null ? params.get("enter_from_info") : null);
            if (params != null) {
                Object clickStartTime = params.get("click_product_start_time");
                // Durations use elapsedRealtime, so start times must be Long values from the same
                // clock; e.g. a start of 1000 read at 1350 gives click_duration 350. Non-Long
                // values are skipped.
                if (clickStartTime != null && clickStartTime instanceof Long) {
                    long l = ((Number) clickStartTime).longValue();
                    long clickDuration = SystemClock.elapsedRealtime() - l;
                    jsonObject.put("click_duration", clickDuration);
                }
                if (params != null) {
                    Object sceneStartTime = params.get("click_scene_start_time");
                    if (sceneStartTime != null && sceneStartTime instanceof Long) {
                        long l = ((Number) sceneStartTime).longValue();
                        long totalDuration = SystemClock.elapsedRealtime() - l;
                        jsonObject.put("total_duration", totalDuration);
                    }
                }
            }
            tracker.getClass();
            String eventName = "rd_ec_prefetch_trace";
            EventReporter3.report(eventName, jsonObject);
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
