/*
 * Runs an ad pre-check for a list and position with the feed ad service's plugins context once the
 * panel's page state reads 0. Until then it reposts itself every 100 ms on the panel's handler.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.feed.IFeedAdService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.List;

public final class AdPreCheckTaskTwo implements Runnable {
    public final List list;
    public final int position;
    public final FeedPageChangeListener listener;

    public AdPreCheckTaskTwo(FeedPageChangeListener feedPageChangeListener, List list, int i) {
        this.listener = feedPageChangeListener;
        this.list = list;
        this.position = i;
    }

    public final void dispatchWhenReady() {
        // A destroyed panel ends the polling: returning here posts nothing further, so the loop
        // stops without running the pre-check.
        if (this.listener.panel.isDestroyed()) {
            return;
        }
        if (this.listener.panel.pageState.getState() == 0) {
            FeedAdPluginsContext feedAdPluginsContext = ServiceManager.get().getService(IFeedAdService.class).feedAdPluginsContext();
            List list = this.list;
            int i = this.position;
            AdPreCheckHelper.preCheck(feedAdPluginsContext, list, i);
            // Cancels any queued repeats of this Runnable after the pre-check.
            this.listener.panel.handler.removeCallbacks(this);
            return;
        }
        // not ready yet, retry shortly
        this.listener.panel.handler.postDelayed(this, 100);
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("BaseListFragmentPanel@112.onViewCreated$3$adPreCheck$1");
        try {
            dispatchWhenReady();
        } catch (Throwable th) {
            // ExceptionFilter decides whether a throwable is swallowed, with the trace closed, or
            // rethrown.
            if (ExceptionFilter.isHandled(th)) {
                TraceLogger.end("BaseListFragmentPanel@112.onViewCreated$3$adPreCheck$1");
                return;
            }
            throw th;
        }
        TraceLogger.end("BaseListFragmentPanel@112.onViewCreated$3$adPreCheck$1");
    }
}
