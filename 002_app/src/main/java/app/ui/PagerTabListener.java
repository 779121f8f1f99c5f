/*
 * Keeps a ViewPager in step with tab selection by moving the pager to the selected tab's position.
 * Tab resets and unselections are ignored.
 */
package app.ui;

import androidx.viewpager.widget.ViewPager;

public final class PagerTabListener implements TabSelectionListener {
    public final ViewPager pager;

    public PagerTabListener(ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onTabsReset() {
    }

    @Override
    public void onTabUnselected(TabItem6 tab) {
    }

    @Override
    public void onTabSelected(TabItem6 tab) {
        pager.setCurrentItem(tab.position);
    }
}
