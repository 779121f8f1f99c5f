/*
 * Marks the IabHistoryModule's load as finished. If history display was already requested but not
 * yet done, it marks it done and opens the history view with the module's parameters.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

public final class IabHistoryLoadFinishRunnable implements Runnable {
    public final IabHistoryModule module;
    public final WebView webView;

    public IabHistoryLoadFinishRunnable(IabHistoryModule iABHistoryModule, WebView webView) {
        this.module = iABHistoryModule;
        this.webView = webView;
    }

    @Override
    public void run() {
        TraceLogger.beginSection("IABHistoryModule@88fd.onLoadFinish$1");

        try {
            this.module.loadFinished = true;
            // historyReported is set before showHistory, so across this runnable and
            // IabHistoryShowRunnable the history opens at most once. It stays true even when no
            // view or context is available.
            if (this.module.historyShown && !this.module.historyReported) {
                this.module.historyReported = true;
                View view = this.webView;
                if (view != null) {
                    Context context = view.getContext();
                    if (context != null) {
                        IabHistoryNavigator.showHistory(context, this.module.historyParams, 0, this.module.webView, this.module.entryParams);
                    }
                }
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("IABHistoryModule@88fd.onLoadFinish$1");
    }
}
