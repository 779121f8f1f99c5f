/*
 * Destroy extension for an IabWebViewHost. On destroy it runs the base teardown first, then calls
 * destroy on the host's webCallback if one is set. getExtension returns the host.
 */
package app.ui;

public final class FeedAdLynxWebDestroyExtension extends IabWebExtensionBase {
    public final IabWebViewHost host;

    public FeedAdLynxWebDestroyExtension(IabWebViewHost iabWebView) {
        super();
        this.host = iabWebView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        FeedAdLynxWebCallback feedAdLynxWebCallback = this.host.webCallback;
        if (feedAdLynxWebCallback != null) {
            feedAdLynxWebCallback.destroy();
        }
    }

    @Override
    public final ActionResult4<?> getExtension() {
        return this.host;
    }
}
