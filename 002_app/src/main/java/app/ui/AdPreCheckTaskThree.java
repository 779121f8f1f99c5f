/*
 * Runs an ad pre-check for a list and position with the feed ad service's pre-insert event plugins
 * context. The check goes ahead only when the panel's page state is 0; otherwise the task reposts
 * itself on the panel's handler after 100 ms and tries again.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.feed.IFeedAdService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.List;

public final class AdPreCheckTaskThree implements Runnable {
    public final List list;
    public final int position;
    public final FeedPageChangeListener listener;

    public AdPreCheckTaskThree(FeedPageChangeListener feedPageChangeListener, List list, int i) {
        this.listener = feedPageChangeListener;
        this.list = list;
        this.position = i;
    }

    public final void dispatchWhenReady() {
        if (this.listener.panel.pageState.getState() == 0) {
            NpPreInsertEventPluginsContext nPPreInsertEventPluginsContext = ServiceManager.get().getService(IFeedAdService.class).NPPreInsertEventPluginsContext();
            List list = this.list;
            int i = this.position;
            AdPreCheckHelper.preCheck(nPPreInsertEventPluginsContext, list, i);
            // Removes queued reposts of this same Runnable once the pre-check has run.
            this.listener.panel.handler.removeCallbacks(this);
            return;
        }
        // not ready yet, retry shortly
        this.listener.panel.handler.postDelayed(this, 100);
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("BaseListFragmentPanel@112.onViewCreated$3$adPreCheck$2");
        try {
            dispatchWhenReady();
        } catch (Throwable th) {
            // Handled throwables end the trace and return quietly; unhandled ones are rethrown
            // from run.
            if (ExceptionFilter.isHandled(th)) {
                TraceLogger.end("BaseListFragmentPanel@112.onViewCreated$3$adPreCheck$2");
                return;
            }
            throw th;
        }
        TraceLogger.end("BaseListFragmentPanel@112.onViewCreated$3$adPreCheck$2");
    }
}
