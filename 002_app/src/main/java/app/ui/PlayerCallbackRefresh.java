/*
 * On player event 4101, looks up PreviewRefreshApi in the host's DI container and refreshes the
 * preview if one is registered. All other events are ignored.
 */
package app.ui;

public final class PlayerCallbackRefresh implements PlayerCallbackListener {
    public final AudioHost host;

    public PlayerCallbackRefresh(AudioHost audioHost) {
        this.host = audioHost;
    }

    @Override
    public final void onCallback(int callbackEvent, int extra, float value, String message) {
        if (callbackEvent == 4101) {
            PreviewRefreshApi refreshApi = (PreviewRefreshApi) this.host.getDiContainer().get(null, PreviewRefreshApi.class);
            if (refreshApi != null) {
                refreshApi.refresh();
            }
        }
    }
}
