/*
 * Span sizes for the base fragment's list: items with the gym layout as their view type take one
 * span, and all others take two.
 */
package app.ui;

import com.bytedance.android.livesdk.feed.drawerfeed.base.BaseDrawerFeedLiveFragment;

import online.lihon.tiktok.R;

public final class GymSpanSizeLookup extends SpanSizeLookupBase {
    public final BaseDrawerFeedLiveFragment fragment;

    public GymSpanSizeLookup(BaseDrawerFeedLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getSpanSize(int position) {
        RecyclerAdapter adapter = this.fragment.listAdapter;
        // Until listAdapter is set, and whenever the view type is null, every position falls back
        // to two spans.
        if (adapter != null) {
            Integer viewType = adapter.getItemViewType(position);
            if (viewType != null && viewType == R.layout.gym) {
                return 1;
            }
        }
        return 2;
    }
}
