/*
 * Callback for a dispatched message, given its receive time, its action id and params that can be
 * null.
 */
package app.ui;

import org.json.JSONObject;

public interface PitayaMsgObserver {

    public void onPitayaMessage(long receivedAt, String actionId, JSONObject params);
}
