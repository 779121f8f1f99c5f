/*
 * Runs an ad pre-check for a list and position with the feed ad service's FeedAndStoreAdAdapter
 * once the panel's page state reads 0. Until then the task, which is posted on the panel's
 * handler, reposts itself every 100 ms.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.feed.IFeedAdService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.List;

public final class AdPreCheckTaskFive implements Runnable {
    public final List list;
    public final int position;
    public final FeedPageChangeListener listener;

    public AdPreCheckTaskFive(FeedPageChangeListener feedPageChangeListener, List list, int i) {
        this.listener = feedPageChangeListener;
        this.list = list;
        this.position = i;
    }

    public final void dispatchWhenReady() {
        if (this.listener.panel.pageState.getState() == 0) {
            FeedAndStoreAdAdapter feedAndStoreAdAdapter = ServiceManager.get().getService(IFeedAdService.class).feedAndStoreAdAdapter();
            List list = this.list;
            int i = this.position;
            AdPreCheckHelper.preCheck(feedAndStoreAdAdapter, list, i);
            // Drops any still-queued posts of this same Runnable, so a stale copy cannot repeat
            // the pre-check.
            this.listener.panel.handler.removeCallbacks(this);
            return;
        }
        // not ready yet, retry shortly
        this.listener.panel.handler.postDelayed(this, 100);
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("BaseListFragmentPanel@112.onViewCreated$3$adPreCheck$5");
        try {
            dispatchWhenReady();
        } catch (Throwable th) {
            // A throwable that ExceptionFilter accepts is swallowed after the trace section
            // closes; any other throwable is rethrown with the section left open.
            if (ExceptionFilter.isHandled(th)) {
                TraceLogger.end("BaseListFragmentPanel@112.onViewCreated$3$adPreCheck$5");
                return;
            }
            throw th;
        }
        TraceLogger.end("BaseListFragmentPanel@112.onViewCreated$3$adPreCheck$5");
    }
}
