/*
 * Sends one APM monitor event per age-gate API call under the given status. The service path and
 * result code go in as category fields, and the call duration goes in as a metric.
 */
package app.ui;

import org.json.JSONObject;

public final class AgeGateReporter {

    public static final int DEFAULT_CODE = 0;

    public static void reportAgeGate(int status, int code, long duration) {
        EventParamsBuilder categoryBuilder = new EventParamsBuilder();
        categoryBuilder.params.put("service", "/tiktok/v1/edibility/birthdate/");
        Integer boxedCode = code;
        categoryBuilder.params.put("code", boxedCode);
        JSONObject category = categoryBuilder.build();
        EventParamsBuilder metricBuilder = new EventParamsBuilder();
        Long boxedDuration = duration;
        metricBuilder.params.put("duration", boxedDuration);
        // Category and metric are built as two separate JSON objects, and the last argument is
        // passed as null.
        ApmMonitor.monitorEvent(
                "compliance_age_gate_api",
                status,
                category,
                metricBuilder.build(),
                null
        );
    }
}
