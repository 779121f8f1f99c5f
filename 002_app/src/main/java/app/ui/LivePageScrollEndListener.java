/*
 * Page-change listener bound to one feed component, a position and a tab index. Every callback is
 * empty except onPageScrolledEnd, which reports a finished scroll to the component.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.live.FeedLiveStatusManagerComponent;

public final class LivePageScrollEndListener implements OnPageChangeListener {

    public final FeedLiveStatusManagerComponent component;
    public final int position;
    public final int tabIndex;

    public LivePageScrollEndListener(FeedLiveStatusManagerComponent component, int position, int tabIndex) {
        this.component = component;
        this.position = position;
        this.tabIndex = tabIndex;
    }


    @Override
    public void onBeforePageChange() {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageSelected(int position, boolean smooth) {
    }

    @Override
    public void onPageUnSelected(PageInfo2 info) {
    }

    @Override
    public void onScrollToItemStart(int position) {
    }

    @Override
    public void onScrollToItemStart(int position, boolean smooth) {
    }

    @Override
    public void onPageScrolledEnd(int position, float positionOffset, int positionOffsetPixels) {
        // The callback's own position and offsets are ignored: the component gets the position and
        // tab index captured at construction, with the flag always false.
        this.component.handlePageScrolledEnd(this.position, this.tabIndex, false);
    }
}
