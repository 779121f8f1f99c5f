/*
 * Declares an ability that exposes the current search data source and accepts keyword updates
 * tagged with an item type.
 */
package com.ss.android.ugc.aweme.inbox.search;

import app.ui.Ability2;
import app.ui.ItemType2;
import app.ui.SearchDataSource;

public interface InboxSearchGenericAbility extends Ability2 {
   SearchDataSource getSearchState();

   void updateKeyword(ItemType2 type, String keyword);
}
