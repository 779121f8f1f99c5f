package app.ui;

import org.json.JSONObject;

/**
 * Holds one fresh, initially empty JSONObject per instance.
 */
public final class PayloadHolderB {
    public final JSONObject payload = new JSONObject();
}
