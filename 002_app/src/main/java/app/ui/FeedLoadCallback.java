/*
 * Contract for receiving a loaded feed list response and for reporting a float offset, which
 * FeedAnimatorListener reads when its animation ends.
 */
package app.ui;

import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.live.network.response.BaseListResponse;
import com.bytedance.android.livesdk.model.FeedItem;

public interface FeedLoadCallback {
    void onFeedLoaded(BaseListResponse<FeedItem, FeedExtra> response);

    float getOffset();
}
