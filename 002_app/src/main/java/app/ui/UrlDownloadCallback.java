/*
 * Receives download events for one url. Cancel and start do nothing. A failure calls onError with
 * -3002. A success saves the local path on the handler and then calls onComplete with the original
 * url and that path.
 */
package app.ui;

public final class UrlDownloadCallback implements ResourceDownloadListener {
    public final UrlResourceHandler handler;
    public final String url;
    public final ResourceCallback callback;

    public UrlDownloadCallback(UrlResourceHandler handler, String url, ResourceCallback callback) {
        this.handler = handler;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final void onCanceled() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onFailed(String reason) {
        // A null reason is replaced so the error always carries text.
        String msg = reason != null ? reason : "Download failed";
        this.callback.onError(this.url, -3002, msg);
    }

    @Override
    public final void onSuccess(String localPath) {
        // The path is saved before the callback is notified.
        this.handler.saveLocalPath(this.url, localPath);
        this.callback.onComplete(this.url, localPath);
    }
}
