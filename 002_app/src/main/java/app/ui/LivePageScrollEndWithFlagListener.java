/*
 * Same role as the plain scroll-end listener, but it also carries a boolean chosen at
 * construction. Every callback except onPageScrolledEnd does nothing, and that one forwards the
 * stored position, tab index and flag to the component.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.live.FeedLiveStatusManagerComponent;

public final class LivePageScrollEndWithFlagListener implements OnPageChangeListener {
    public final FeedLiveStatusManagerComponent component;
    public final int position;
    public final int tabIndex;
    public final boolean animate;

    public LivePageScrollEndWithFlagListener(FeedLiveStatusManagerComponent component, int position, int tabIndex, boolean animate) {
        this.component = component;
        this.position = position;
        this.tabIndex = tabIndex;
        this.animate = animate;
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

    /**
     * This parameter only shares the field's name; the body is empty and reads neither.
     */
    @Override
    public void onPageSelected(int position, boolean animate) {

    }

    @Override
    public void onPageUnSelected(PageInfo2 info) {

    }

    @Override
    public void onScrollToItemStart(int position) {

    }

    @Override
    public void onScrollToItemStart(int position, boolean animate) {

    }

    @Override
    public void onPageScrolledEnd(int position, float positionOffset, int positionOffsetPixels) {
        // Uses the fields, not the callback arguments, so the reported position is the one fixed
        // when the listener was made.
        component.handlePageScrolledEnd(this.position, this.tabIndex, this.animate);
    }
}
