/*
 * Static FeedItemList slot, marked volatile so that a write on one thread is visible to readers on
 * other threads.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.FeedItemList;

public final class FeedItemCache {
    public static volatile FeedItemList cachedItems;
    public static final FeedItemCache INSTANCE = new FeedItemCache();
}
