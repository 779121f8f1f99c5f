/*
 * A callable that returns the FeedItemList it was built with, so a list already in hand can pass
 * through a Callable-based path.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.FeedItemList;

import java.util.concurrent.Callable;

public final class FetchCacheListCallable implements Callable<FeedItemList> {
    public final FeedItemList list;

    public FetchCacheListCallable(FeedItemList list) {
        this.list = list;
    }

    @Override
    public FeedItemList call() {
        FeedItemList result = list;
        TraceLogger.begin("FeedFetchModel@3835.fetchListFromCacheQueue$1L");
        // The trace section opens and closes with no work in between, so it only records that the
        // call happened.
        TraceLogger.end("FeedFetchModel@3835.fetchListFromCacheQueue$1L");
        return result;
    }
}
