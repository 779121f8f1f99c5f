/*
 * Refresh action for a drawer feed fragment: run asks the view model to refresh for the stored
 * scene key, zeroes FeedDataHelper.lastFetchTime, and then calls the fragment's refreshFeed.
 */
package app.ui;

import com.bytedance.android.livesdk.feed.drawerfeed.DrawerFeedLiveFragmentV2;
import com.bytedance.android.livesdk.feed.viewmodel.TabFeedViewModel;

public final class FeedRefreshAction implements SellerListHost {
    public final DrawerFeedLiveFragmentV2 fragment;
    public final TabFeedViewModel viewModel;
    public final String sceneKey;

    public FeedRefreshAction(final DrawerFeedLiveFragmentV2 fragment, final TabFeedViewModel viewModel, final String sceneKey) {
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.sceneKey = sceneKey;
    }

    @Override
    public final void run() {
        final DrawerFeedLiveFragmentV2 fragment = this.fragment;
        final TabFeedViewModel viewModel = this.viewModel;
        final String sceneKey = this.sceneKey;
        viewModel.refresh(sceneKey);
        // The reset happens before refreshFeed runs, so refreshFeed already sees a lastFetchTime
        // of 0.
        FeedDataHelper.lastFetchTime = 0L;
        fragment.refreshFeed();
    }
}
