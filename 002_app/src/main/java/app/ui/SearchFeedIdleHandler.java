/*
 * Idle-time task that passes the search fragment's current feed items to its preload routine. It
 * returns false, so it runs once and is then removed from the queue.
 */
package app.ui;

import android.os.MessageQueue;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ui.jedi.SearchJediMixFeedFragment;

import java.util.List;

public final class SearchFeedIdleHandler implements MessageQueue.IdleHandler {
    public final SearchJediMixFeedFragment fragment;

    public SearchFeedIdleHandler(SearchJediMixFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean queueIdle() {
        SearchJediMixFeedFragment fragment = this.fragment;
        // The adapter is looked up with false. If it is null, preloadItems still runs and receives
        // null instead of being skipped.
        ListAdapterHolder holder = fragment.getFeedAdapter(false);
        List items = null;
        if (holder != null) {
            items = holder.getItems();
        }
        fragment.preloadItems(items);
        return false;
    }
}
