/*
 * Eager singleton; loading the class also builds and discards a JSONObject.
 */
package app.ui;

import org.json.JSONObject;

public final class EmptyJsonHolder {
    public static final EmptyJsonHolder INSTANCE = new EmptyJsonHolder();
    static {
        new JSONObject();
    }
}
