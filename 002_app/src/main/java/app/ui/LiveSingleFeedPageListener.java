/*
 * On page selection, and only while FeatureToggle4 is enabled, records in
 * NoNetDetectHelper.netDetectFlagT whether the selected page is the first or the last one. The
 * scroll callbacks do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.netdetector.fetchfeed.NoNetDetectHelper;
import com.ss.android.ugc.aweme.toptab.ui.LiveSingleFeedFragment;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LiveSingleFeedPageListener implements PageChangeListener {

    public final LiveSingleFeedFragment fragment;

    public LiveSingleFeedPageListener(LiveSingleFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int pos) {
        if (!FeatureToggle4.isEnabled()) {
            return;
        }

        // Any exception while reading the pager, such as a missing holder or adapter, is
        // swallowed, and the flag keeps its previous value.
        try {
            // 首页或最后一页
            Boolean valueOf = pos == 0 || (pos > 0 && pos == fragment.getPagerHolder().pagerAdapter.getCount() - 1);
            AtomicBoolean detectFlag = NoNetDetectHelper.netDetectFlagA;
            if (FeatureToggle4.isEnabled()) {
                NoNetDetectHelper.netDetectFlagT.set(valueOf);
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
