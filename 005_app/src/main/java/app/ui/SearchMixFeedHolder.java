/*
 * Wraps a single SearchMixFeed in a final field.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

public final class SearchMixFeedHolder {
  public final SearchMixFeed feed;

  public SearchMixFeedHolder(SearchMixFeed feed) {
    this.feed = feed;
  }
}
