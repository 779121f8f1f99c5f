/*
 * Keeps the current mix feed and hands it to the subclass's bindFeed only when setFeed receives a
 * different instance.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

public abstract class MixFeedViewHolder extends SearchPresenterBase {
    public SearchMixFeed feed;

    public abstract void bindFeed(SearchMixFeed searchMixFeed);

    public final void setFeed(SearchMixFeed searchMixFeed) {
        // Only rebind when a different feed instance arrives
        if (searchMixFeed == feed) {
            return;
        }
        feed = searchMixFeed;
        bindFeed(searchMixFeed);
    }

    public MixFeedViewHolder(View view) {
        super(view);
    }
}
