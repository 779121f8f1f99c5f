/*
 * Runs an ad pre-check for a list and position against FeedAdPreloader.INSTANCE once the panel's
 * page state reads 0, and reposts itself on the panel's handler every 100 ms until then. State 0
 * is the only value that lets it proceed.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.feed.IFeedAdService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.List;

public final class AdPreCheckTaskOne implements Runnable {
    public final List list;
    public final int position;
    public final FeedPageChangeListener listener;

    public AdPreCheckTaskOne(FeedPageChangeListener feedPageChangeListener, List list, int i) {
        this.listener = feedPageChangeListener;
        this.list = list;
        this.position = i;
    }

    public final void dispatchWhenReady() {
        if (this.listener.panel.pageState.getState() == 0) {
            ServiceManager.get().getService(IFeedAdService.class).feedAdPreloader();
            AdPreCheckHelper.preCheck(FeedAdPreloader.INSTANCE, this.list, this.position);
            // Clears any queued copies of this Runnable, so only this run performs the pre-check.
            this.listener.panel.handler.removeCallbacks(this);
            return;
        }
        // not ready yet, retry shortly
        this.listener.panel.handler.postDelayed(this, 100);
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The trace section closes on a normal return and when ExceptionFilter accepts a
        // throwable; a rejected throwable is rethrown.
        TraceLogger.begin("BaseListFragmentPanel@112.onViewCreated$3$adPreCheck$4");
        try {
            dispatchWhenReady();
        } catch (Throwable th) {
            if (ExceptionFilter.isHandled(th)) {
                TraceLogger.end("BaseListFragmentPanel@112.onViewCreated$3$adPreCheck$4");
                return;
            }
            throw th;
        }
        TraceLogger.end("BaseListFragmentPanel@112.onViewCreated$3$adPreCheck$4");
    }
}
