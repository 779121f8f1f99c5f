/*
 * Relays a status change code as event 600, first to the mix callback when one is set, then always
 * through callbackHelper.
 */
package app.ui;

public final class StatusEventForwarder implements StatusListener2 {

    public final InteractClient client;

    public StatusEventForwarder(InteractClient client) {
        this.client = client;
    }

    @Override
    public void onStatusChanged(int i) {
        ClientCallback2 callback = client.mixCallback;
        // The cast requires a non-null mixCallback to be a VideoSizeCallback; any other
        // ClientCallback2 implementation throws ClassCastException.
        if (callback != null) {
            ((VideoSizeCallback) callback).onEvent(client, 600, client.interactHolder, i);
        }
        client.callbackHelper.dispatchEvent(client, 600, 0L, 0L, client.interactHolder, i);
    }
}
