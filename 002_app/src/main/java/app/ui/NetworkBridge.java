/*
 * Abstracts network access for the IM layer: sending requests with a response bridge, resetting
 * and pausing dispatch, reporting connectivity and quality, and registering change listeners.
 */
package app.ui;

public interface NetworkBridge {
    void sendRequest(NetworkRequest3 networkRequest, NetworkResponseBridge networkResponseBridge);

    void refresh();

    void sendRequestAsync(NetworkRequest3 networkRequest, NetworkResponseBridge networkResponseBridge);

    void pause();

    void addNetworkListener(NetworkListener networkListener);

    int getNetworkQualityLevel();

    boolean isNetworkAvailable();
}
