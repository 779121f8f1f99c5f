/*
 * Operations to read, insert, remove and update search mix-feed items. Insert takes one position
 * and update takes two, and each takes exactly three item arguments.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.List;

public interface SearchMixFeedListEditor {
    List<SearchMixFeed> getItems();

    void insertItems(int i, SearchMixFeed first, SearchMixFeed second, SearchMixFeed third);

    void removeItem(SearchMixFeed searchMixFeed);

    void updateItems(int i, int i2, SearchMixFeed first, SearchMixFeed second, SearchMixFeed third);
}
