/*
 * Source of a SearchMixFeed, exposed through a single getter.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

public interface MixFeedProvider {
    SearchMixFeed getMixFeed();
}
