/*
 * Keeps WebLoadMonitor's page-loaded flag in step with WebView events. The flag becomes true when
 * a page finishes, and false on a navigation change or a resource error. Page starts and HTTP
 * errors leave the flag as it was.
 */
package app.ui;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public final class LoadStateListener3 implements WebViewCallback {
    @Override
    public final void onNavigationChanged(long l, boolean z) {
        WebLoadMonitor.INSTANCE.setPageLoaded(false);
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        WebLoadMonitor.INSTANCE.setPageLoaded(true);
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        WebLoadMonitor.INSTANCE.setPageLoaded(false);
    }

    @Override
    public final void onPageStarted(WebView webView, String str) {
    }

    @Override
    public final void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
    }
}
