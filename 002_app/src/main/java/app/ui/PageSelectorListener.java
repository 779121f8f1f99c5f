/*
 * Keeps a ViewPager in step with tab events. Selecting a tab moves the pager to that tab's index,
 * while shown and hidden events change nothing.
 */
package app.ui;

import androidx.viewpager.widget.ViewPager;

public final class PageSelectorListener implements PageEventListener {
    public final ViewPager pager;

    public PageSelectorListener(ViewPager viewPager) {
        this.pager = viewPager;
    }

    @Override
    public final void onShown(TabItem8 tabItem8) {
    }

    @Override
    public final void onSelected(TabItem8 tabItem8) {
        this.pager.setCurrentItem(tabItem8.index);
    }

    @Override
    public final void onHidden(TabItem8 tabItem8) {
    }
}
