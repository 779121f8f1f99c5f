/*
 * Web chrome extension that routes both onReceivedTitle and onProgressChanged to one
 * IabWebChromeHandler, built from this extension and the given web view host.
 */
package app.ui;

public final class FeedAdLynxWebChromeExtension extends ActionResult4<FeedAdLynxWebChromeExtension> {
    public final IabWebChromeHandler chromeHandler;

    public FeedAdLynxWebChromeExtension(IabWebViewHost iabWebView) {
        this.chromeHandler = new IabWebChromeHandler(this, iabWebView);
    }

    @Override
    public final void registerHandlers() {
        addHandler("onReceivedTitle", this.chromeHandler);
        addHandler("onProgressChanged", this.chromeHandler);
    }
}
