/*
 * Listener that reacts only to the one-argument onPageSelected, telling the component's status
 * manager that the position changed; all other callbacks are empty.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.live.FeedLiveStatusManagerComponent;

public final class LivePageSelectedListener implements OnPageChangeListener {
    public final FeedLiveStatusManagerComponent component;

    public LivePageSelectedListener(FeedLiveStatusManagerComponent component) {
        this.component = component;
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
        // The selected position is not passed on. PageSelectedAction calls both onPageSelected
        // overloads, and only this one acts, so the manager is notified once per selection.
        component.getStatusManager().onPositionChanged();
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

    }
}
