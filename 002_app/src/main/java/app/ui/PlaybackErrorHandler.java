/*
 * On an error callback, restarts the preview player if one is present and passes the message to
 * Logger11.log. A null player only skips the play call.
 */
package app.ui;

public final class PlaybackErrorHandler implements ErrorCallback {
    public final CoverSelectionHost host;

    public PlaybackErrorHandler(CoverSelectionHost coverSelectionHost) {
        this.host = coverSelectionHost;
    }

    @Override // app.ui.ErrorCallback
    public final void onError(int code, String message) {
        PreviewModel20 previewModel20 = (PreviewModel20) this.host.getPlayerApi().getPlayer().getValue();
        if (previewModel20 != null) {
            previewModel20.play();
        }
        Logger11.log(message);
    }
}
