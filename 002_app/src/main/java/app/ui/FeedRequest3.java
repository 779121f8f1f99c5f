/*
 * Pairs a deferred feed response with a millisecond timestamp; both fields are fixed when the
 * object is built.
 */
package app.ui;

import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.live.network.response.BaseListResponse;

public final class FeedRequest3 {
    public final DeferredResult<BaseListResponse<FeedSectionItem, FeedExtra>> source;
    public final long timeMillis;

    /**
     * Takes a SearchSubject but stores it as a DeferredResult.
     */
    public FeedRequest3(SearchSubject<BaseListResponse<FeedSectionItem, FeedExtra>> source, long timeMillis) {
        this.source = source;
        this.timeMillis = timeMillis;
    }
}
