/*
 * Page-change listener that feeds pager events into an auto-scroll component. It records every
 * scroll state change and, on a single-argument page selection, resets the component's auto-scroll
 * flags and restarts auto-scroll; the other callbacks do nothing.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.autoscroll.AutoScrollComponent;

public final class AutoScrollPageListener implements OnPageChangeListener {
    public final AutoScrollComponent component;

    public AutoScrollPageListener(AutoScrollComponent component) {
        this.component = component;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        // The raw state value is stored as given on the shared component field.
        this.component.scrollState = i;
    }

    @Override
    public final void onPageSelected(int i) {
        // Both flags are cleared before restartAutoScroll, so the restart runs with no auto-scroll
        // or pending scroll marked.
        this.component.setAutoScrolling(false);
        AutoScrollComponent component = this.component;
        component.scrollPending = false;
        component.restartAutoScroll();
    }

    @Override
    public final void onBeforePageChange() {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageScrolledEnd(int i, float f, int i2) {
    }

    @Override
    public final void onScrollToItemStart(int i) {
    }

    @Override
    public final void onScrollToItemStart(int i, boolean z) {
    }

    @Override
    public final void onPageSelected(int i, boolean z) {
    }

    @Override
    public final void onPageUnSelected(PageInfo2 pageInfo2) {
    }
}
