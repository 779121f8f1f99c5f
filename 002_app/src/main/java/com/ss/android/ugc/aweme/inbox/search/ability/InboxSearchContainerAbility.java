/*
 * Ability for a search container to take a new keyword or dismiss itself.
 */
package com.ss.android.ugc.aweme.inbox.search.ability;

import app.ui.Ability2;

public interface InboxSearchContainerAbility extends Ability2 {
   void updateKeyword(String keyword);

   void dismiss();
}
