/*
 * On each event it sets the fragment's statusFooterEnabled flag to true and calls
 * LiveTabTracker.trackTab with 6; the flag is never cleared here.
 */
package app.ui;

import com.bytedance.android.livesdk.feed.drawerfeed.base.BaseDrawerFeedLiveFragment;

public final class FragmentRefreshCallback implements FeedCallback4 {
    public final BaseDrawerFeedLiveFragment fragment;

    public FragmentRefreshCallback(final BaseDrawerFeedLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEvent() {
        this.fragment.statusFooterEnabled = true;
        LiveTabTracker.trackTab(6);
    }
}
