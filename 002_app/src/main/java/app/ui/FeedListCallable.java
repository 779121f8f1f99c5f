/*
 * Wraps one feed fetch in a Callable so it can run off the caller's thread, built from the
 * adapter's current request settings.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.FeedItemList;

import java.util.concurrent.Callable;

public final class FeedListCallable implements Callable {
    public final Object[] args;
    public final FeedListAdapter request;

    @Override
    public final Object call() {
        // Passes the loaded list's maxCursor, or 0 when no data is loaded yet, and needs args to
        // hold a String or null at index 5.
        Object result = this.request.fetchFeed(false, this.request.requestTag, this.request.requestType, -1, this.request.mData == null ? 0 : ((FeedItemList) this.request.mData).maxCursor, 0, (String) this.args[5], this.request.requestExtra, this.request.requestOptions, true, this.request.requestParams, null, 0, false, false);
        return result;
    }

    public FeedListCallable(FeedListAdapter feedListAdapter, Object[] objArr) {
        this.request = feedListAdapter;
        this.args = objArr;
    }
}
