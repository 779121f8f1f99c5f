/*
 * Copies each reported channel status into the shared ResourceStore's state reference, swallowing
 * any exception so the status callback itself never throws.
 */
package app.ui;

import org.json.JSONObject;

public final class ConnectionStateUpdater implements WsMessageCallback {
    public final ResourceStore connectionStateHolder;

    public ConnectionStateUpdater(ResourceStore connectionStateHolder) {
        this.connectionStateHolder = connectionStateHolder;
    }

    @Override
    public final void onChannelStatusChanged(WsConnectInfo status, JSONObject extra) {
        try {
            this.connectionStateHolder.getStateRef().set(status.status);
        } catch (Exception ignored) {
        }

    }
}
