/*
 * On each event it marks the V2 fragment as resumed and calls LiveTabTracker.trackTab with 6, the
 * same value FragmentRefreshCallback passes.
 */
package app.ui;

import com.bytedance.android.livesdk.feed.drawerfeed.DrawerFeedLiveFragmentV2;

public final class FragmentResumeCallback implements FeedCallback4 {

    public final DrawerFeedLiveFragmentV2 fragment;

    public FragmentResumeCallback(final DrawerFeedLiveFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEvent() {
        this.fragment.resumed = true;
        LiveTabTracker.trackTab(6);
    }
}
