/*
 * Ability that lets callers set or clear the search keyword.
 */
package com.ss.android.ugc.aweme.inbox.search.ability;

import app.ui.Ability2;

public interface InboxSearchKeyWordAbility extends Ability2 {
   void setKeyword(String keyword);

   void clearKeyword();
}
