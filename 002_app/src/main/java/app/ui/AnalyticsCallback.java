/*
 * Reports either a failure, with an exception, a string and a string map, or a result carrying a
 * JSON object.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

public interface AnalyticsCallback {

    void onError(Exception exception, String str, Map<String, String> map);
    void onResult(Integer num, JSONObject jSONObject, boolean z);
}
