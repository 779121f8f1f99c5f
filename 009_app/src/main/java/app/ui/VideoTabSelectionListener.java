/*
 * On tab selection, logs the content type for the selected position and moves the view pager to
 * that page with smooth scrolling; unselect and reselect do nothing.
 */
package app.ui;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.videoselection.fragment.VideoSelectionTabFragment;

public final class VideoTabSelectionListener implements TabSelectionListener {
    public final VideoSelectionTabFragment fragment;
    public final ViewPager viewPager;

    public VideoTabSelectionListener(VideoSelectionTabFragment videoSelectionTabFragment, ViewPager viewPager) {
        this.fragment = videoSelectionTabFragment;
        this.viewPager = viewPager;
    }

    @Override
    public final void onTabSelected(ChartTab chartTab) {
        // The tab position indexes fragment.contentTypes, so tabs and that list must stay in the
        // same order; e.g. position 1 logs the resolved text of the second type.
        VideoSelectionTracker.trackTab(VideoSelectionTextResolver.resolve(((Number) ListProtector.get(this.fragment.contentTypes, chartTab.position)).intValue()));
        this.viewPager.setCurrentItem(chartTab.position, true);
    }

    @Override
    public final void onTabUnselected(ChartTab chartTab) {
    }

    @Override
    public final void onTabReselected(ChartTab chartTab) {
    }
}
