/*
 * Callback for timestamped events, given either a bare name or a name with JSON params in v1 or v3
 * form.
 */
package app.ui;

import org.json.JSONObject;

public interface EventListener {
    void onEvent(long time, String event);

    void onEventV1(long time, String event, JSONObject params);

    void onEventV3(long time, String event, JSONObject params);
}
