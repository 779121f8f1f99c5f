/*
 * Ability2 contract over a collection of AwemeCellHolder objects. Holders can be found by String
 * id, by position through indexOf, or relative to the selection (next, previous, selected). It
 * also offers listener registration, refresh and reset hooks, a loading flag and a FeedSourceState
 * read.
 */
package com.ss.android.ugc.aweme.feed.collection.collection.ability;

import app.ui.Ability2;
import app.ui.AwemeCellHolder;
import app.ui.FeedSourceState;
import app.ui.PageChangeListener2;

import java.util.List;

public interface UserFeedViewPagerAbility extends Ability2 {
    /**
     * Pairs with removePageChangeListener, which takes the same PageChangeListener2 type.
     */
    void addPageChangeListener2(PageChangeListener2 pageChangeListener2);

    void clearHolders();

    boolean containsAweme(String str);

    AwemeCellHolder findHolder(String str);

    List<AwemeCellHolder> getHolders();

    AwemeCellHolder getHolderById(String str);

    AwemeCellHolder getNextHolder();

    AwemeCellHolder getPreviousHolder();

    AwemeCellHolder getSelectedHolder();

    FeedSourceState getSourceState();

    int indexOf(String str);

    boolean isLoading();

    void onPageReset();

    void refresh();

    /**
     * Returns a boolean, unlike clearHolders and refresh, which return nothing.
     */
    boolean removeAweme(String str);

    void removePageChangeListener(PageChangeListener2 pageChangeListener2);
}
