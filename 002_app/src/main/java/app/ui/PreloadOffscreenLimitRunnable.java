/*
 * Turns on one-page offscreen preloading for the panel's vertical view pager. If the panel's view
 * still exists and the pager's offscreen limit is 0, the limit is raised to 1.
 */
package app.ui;

import com.ss.android.ugc.aweme.common.widget.VerticalViewPager;
import com.ss.android.ugc.aweme.feed.panel.BaseListFragmentPanel;
import com.ss.android.ugc.aweme.feed.panel.FullFeedFragmentPanel;

public final class PreloadOffscreenLimitRunnable implements Runnable {
    public final FullFeedFragmentPanel panel;

    public PreloadOffscreenLimitRunnable(FullFeedFragmentPanel fullFeedFragmentPanel) {
        this.panel = fullFeedFragmentPanel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BaseListFragmentPanel baseListFragmentPanel = this.panel;
        TraceLogger.begin("FullFeedFragmentPanel@9b2e.postViewPagerEnablePreloadEvent$2L");
        if (!baseListFragmentPanel.isViewDestroyed()) {
            VerticalViewPager verticalViewPager = baseListFragmentPanel.viewPager;
            // Only a limit of exactly 0 changes; a pager already set to 1 or more keeps its value,
            // and a null pager is skipped. The panel's viewPager field is read again at the call.
            if (verticalViewPager != null && verticalViewPager.getOffscreenPageLimit() == 0) {
                baseListFragmentPanel.viewPager.setOffscreenPageLimit(1);
            }
        }
        TraceLogger.end("FullFeedFragmentPanel@9b2e.postViewPagerEnablePreloadEvent$2L");
    }
}
