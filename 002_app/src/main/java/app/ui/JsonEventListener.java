package app.ui;

import org.json.JSONObject;

/**
 * Event listener for JSON events
 */
public interface JsonEventListener {
    /**
     * Called when an event is received
     * @param eventName The name of the event
     * @param args The event arguments as a JSON object
     */
    void onEvent(String eventName, JSONObject args);
}
