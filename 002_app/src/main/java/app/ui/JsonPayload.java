/*
 * Holds two JSONObjects, request and response, created empty per instance.
 */
package app.ui;

import org.json.JSONObject;

public final class JsonPayload {
    public final JSONObject requestJson = new JSONObject();
    public final JSONObject responseJson = new JSONObject();
}
