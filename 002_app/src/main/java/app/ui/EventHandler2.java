/*
 * Handler contract: a priority, a type, and a boolean-returning handle over key, value and JSON
 * params.
 */
package app.ui;

import org.json.JSONObject;

public interface EventHandler2 {
    int getPriority();

    int getType();

    boolean handle(String key, String value, JSONObject params, boolean flag);
}
