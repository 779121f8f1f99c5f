/*
 * Runnable that brings a scene to a given page and item. It selects the tab for pageIndex, asks
 * the cached page entry to scroll to itemIndex, then shows the header unless a reset is pending.
 * The whole run is wrapped in begin and end trace markers.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToSelectedItemTask implements Runnable {
    public final BaseResourcePagerScene<RecyclerView.ViewHolder, PagerHandler> scene;
    public final int pageIndex;
    public final int itemIndex;

    public ScrollToSelectedItemTask(BaseResourcePagerScene<RecyclerView.ViewHolder, PagerHandler> scene, int pageIndex, int itemIndex) {
        this.scene = scene;
        this.pageIndex = pageIndex;
        this.itemIndex = itemIndex;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("BaseResourcePagerScene@f77a.scrollToSelectedItem$1");
        try {
            View view = this.scene.tabLayout;
            // The work runs only while the tab layout exists and has a parent, so a missing or
            // detached tab layout turns the run into a no-op.
            if (view != null && view.getParent() != null) {
                this.scene.selectTab(this.pageIndex);
                PageController3<RecyclerView.ViewHolder> pageController = this.scene.pageController;
                if (pageController != null) {
                    // A page with no cache entry yet is not scrolled, but its tab has already been
                    // selected.
                    PageCacheEntry<RecyclerView.ViewHolder> entry = pageController.pageCache.get(this.pageIndex);
                    if (entry != null) {
                        entry.scrollToItem(this.itemIndex);
                    }
                }
                BaseResourcePagerScene<RecyclerView.ViewHolder, PagerHandler> pagerScene = this.scene;
                // Like the scroll listener, this leaves the header untouched while pendingReset is
                // set.
                if (!pagerScene.pendingReset) {
                    pagerScene.showHeaderAnimated();
                }
            }
        } catch (Throwable e) {
            // rethrow unless the interceptor consumed the error
            if (!ExceptionInterceptor.intercept(e)) {
                throw e;
            }
        }
        TraceLogger.end("BaseResourcePagerScene@f77a.scrollToSelectedItem$1");
    }
}
