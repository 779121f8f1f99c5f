/*
 * Handles a history display request: it marks the module's history as shown and flags the ad
 * context. It opens the history view at once only when the sheet is full screen, the load has
 * finished and history is not yet reported. Otherwise historyShown stays set so
 * IabHistoryLoadFinishRunnable can open the view when it runs, without any full-screen check.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class IabHistoryShowRunnable implements Runnable {
    public final IabHistoryModule module;

    public IabHistoryShowRunnable(IabHistoryModule iABHistoryModule) {
        this.module = iABHistoryModule;
    }

    public final void handleHistoryShow() {
        AdContext4 adContext;
        AdContext4 adContext2 = this.module.adContext;
        // A finished resume on the ad context counts as a finished load, so history can open now
        // instead of waiting for the load-finish runnable.
        if (adContext2 != null && adContext2.getIabResumeFinish()) {
            this.module.loadFinished = true;
        }
        this.module.historyShown = true;
        adContext2 = this.module.adContext;
        if (adContext2 != null) {
            adContext2.setIabIsShowAndDelayInChangedScreen(true);
        }
        adContext = this.module.adContext;
        if (adContext != null) {
            if (adContext.isSheetVariantFullScreen()) {
                // historyReported is set before showHistory, so history never opens twice.
                if (!this.module.historyReported) {
                    if (this.module.loadFinished) {
                        this.module.historyReported = true;
                        View iABView = this.module.webView;
                        if (iABView != null) {
                            Context context = iABView.getContext();
                            if (context != null) {
                                IabHistoryNavigator.showHistory(context, this.module.historyParams, 0, this.module.webView, this.module.entryParams);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void run() {
        TraceLogger.beginSection("IABHistoryModule@88fd.handleHistoryShow$1");

        try {
            handleHistoryShow();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("IABHistoryModule@88fd.handleHistoryShow$1");
    }
}
