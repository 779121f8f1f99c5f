/*
 * Uses the page cache of a PageController3 to react to pager events. When scrolling settles, it
 * tells the current page's controller; when a page is selected, it clears that page's pending
 * items. Scroll offsets are ignored.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public final class ViewPagerScrollListener implements PageChangeListener {
    public final PageController3<RecyclerView.ViewHolder> holder;

    @Override // app.ui.PageChangeListener
    public void onPageScrolled(int i, float f, int i2) {
    }

    public ViewPagerScrollListener(PageController3<RecyclerView.ViewHolder> pageController) {
        this.holder = pageController;
    }

    @Override // app.ui.PageChangeListener
    public void onPageScrollStateChanged(int i) {
        ViewPager viewPager;
        // State 0 is ViewPager's idle state. Only then, and only when a pager is present, is the
        // current page looked up.
        if (i == 0 && (viewPager = this.holder.pager) != null) {
            int currentItem = viewPager.getCurrentItem();
            PageController3<RecyclerView.ViewHolder> pageController = this.holder;
            // An indexOfKey result of 0 or more means the current page has a cache entry. Entries
            // without a controller are skipped.
            if (pageController.pageCache.indexOfKey(currentItem) >= 0) {
                PageCacheEntry<RecyclerView.ViewHolder> entry = pageController.pageCache.get(currentItem);
                if (!(entry == null || entry.controller == null)) {
                    entry.controller.onScrollIdle();
                }
            }
        }
    }

    @Override // app.ui.PageChangeListener
    public void onPageSelected(int i) {
        // A selected page with no entry or no controller is left alone; otherwise its pendingItems
        // are emptied.
        PageCacheEntry<RecyclerView.ViewHolder> entry = this.holder.pageCache.get(i);
        if (!(entry == null || entry.controller == null)) {
            entry.controller.pendingItems.clear();
        }
    }
}
