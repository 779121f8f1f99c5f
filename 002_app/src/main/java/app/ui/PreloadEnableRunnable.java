/*
 * Posts the panel's follow-up preload work to the main thread. Whether preload is delayed is
 * passed as the second argument of the post.
 */
package app.ui;

import lambdas.TargetRunnable;

import com.ss.android.ugc.aweme.feed.panel.BaseListFragmentPanel;
import com.ss.android.ugc.aweme.feed.panel.FullFeedFragmentPanel;

public final class PreloadEnableRunnable implements Runnable {
    public final FullFeedFragmentPanel panel;

    public PreloadEnableRunnable(FullFeedFragmentPanel fullFeedFragmentPanel) {
        this.panel = fullFeedFragmentPanel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BaseListFragmentPanel baseListFragmentPanel = this.panel;
        TraceLogger.begin("FullFeedFragmentPanel@9b2e.postViewPagerEnablePreloadEvent$1L");
        // The delay flag is read when this runnable runs, not when it was created, so a change
        // made in between is picked up.
        boolean preloadDelayed = baseListFragmentPanel.isPreloadDelayed();
        MainThreadPoster2.post(new TargetRunnable(baseListFragmentPanel, 118), preloadDelayed);
        TraceLogger.end("FullFeedFragmentPanel@9b2e.postViewPagerEnablePreloadEvent$1L");
    }
}
