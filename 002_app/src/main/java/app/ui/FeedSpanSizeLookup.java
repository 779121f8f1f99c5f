/*
 * Span sizes for the fragment's feed grid: an item whose view type equals the gym layout id takes
 * one span, and every other item takes two.
 */
package app.ui;

import com.bytedance.android.livesdk.feed.drawerfeed.DrawerFeedLiveFragmentV2;

import online.lihon.tiktok.R;

public final class FeedSpanSizeLookup extends SpanSizeLookupBase {
    public final DrawerFeedLiveFragmentV2 fragment;

    public FeedSpanSizeLookup(final DrawerFeedLiveFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getSpanSize(final int n) {
        if (this.fragment.feedAdapter.getItemViewType(n) == R.layout.gym) {
            return 1;
        }
        return 2;
    }
}
