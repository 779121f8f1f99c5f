/*
 * Generic Ability over a feed whose paging position has a caller-chosen type CURSOR. getFeedCursor
 * returns that cursor as is, and getFeedCursorPage wraps it in a ResultFactory of the same type.
 * The other members query and change loading, refreshing, position, seen ids and items by index.
 */
package com.ss.android.ugc.aweme.story.ability;

import helpers.Ability;
import helpers.ResultFactory;

import java.util.Set;

public interface IStoryFeedUserDataAbility<CURSOR>   extends Ability {
   public boolean canLoadMoreFeed();
   public void clearFeedData();
   public CURSOR getFeedCursor();
   public ResultFactory<CURSOR> getFeedCursorPage();
   public int getFeedPosition();
   /**
    * Seen ids are Integer values in a Set, so duplicates collapse.
    */
   public Set<Integer> getSeenAwemeIds();
   public boolean hasMoreFeedData();
   public boolean isFeedEmpty();
   public boolean isFeedLoading();
   public boolean isFeedRefreshing();
   public void refreshFeedData();
   public void removeFeedItem(final int index);
   public void setFeedDataEnabled(final boolean enabled);
   public void setFeedPosition(final int value);
   public void setFeedRefreshing(final boolean enabled);
}
