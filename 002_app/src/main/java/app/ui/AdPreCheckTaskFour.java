/*
 * Runs an ad pre-check for a list and position with the feed ad service's post-insert event
 * plugins context, waiting for the panel's page state to read 0. Before that it keeps reposting
 * itself on the panel's handler every 100 ms, with no limit on attempts.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.feed.IFeedAdService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.List;

public final class AdPreCheckTaskFour implements Runnable {
    public final List list;
    public final int position;
    public final FeedPageChangeListener listener;

    public AdPreCheckTaskFour(FeedPageChangeListener feedPageChangeListener, List list, int i) {
        this.listener = feedPageChangeListener;
        this.list = list;
        this.position = i;
    }

    public final void dispatchWhenReady() {
        if (this.listener.panel.pageState.getState() == 0) {
            NpPostInsertEventPluginsContext nPPostInsertEventPluginsContext = ServiceManager.get().getService(IFeedAdService.class).NPPostInsertEventPluginsContext();
            List list = this.list;
            int i = this.position;
            AdPreCheckHelper.preCheck(nPPostInsertEventPluginsContext, list, i);
            // After a successful pre-check, removes any queued repeats of this Runnable from the
            // handler.
            this.listener.panel.handler.removeCallbacks(this);
            return;
        }
        // not ready yet, retry shortly
        this.listener.panel.handler.postDelayed(this, 100);
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("BaseListFragmentPanel@112.onViewCreated$3$adPreCheck$3");
        try {
            dispatchWhenReady();
        } catch (Throwable th) {
            // Swallows a throwable that ExceptionFilter accepts, ending the trace first; other
            // throwables propagate without the end call.
            if (ExceptionFilter.isHandled(th)) {
                TraceLogger.end("BaseListFragmentPanel@112.onViewCreated$3$adPreCheck$3");
                return;
            }
            throw th;
        }
        TraceLogger.end("BaseListFragmentPanel@112.onViewCreated$3$adPreCheck$3");
    }
}
