/*
 * Ability for a card's user: getters and setters for the user, an enter-from string and a message
 * id, plus calls to refresh, clear or release the user, hide loading, show a follow tip, and show
 * or dismiss the card.
 */
package com.ss.android.ugc.aweme.nimblecard.tako.api;

import common.Ability2;

import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoUserItem;

import java.util.Map;

public interface INimbleUserDependAbility extends Ability2 {
   void clearUser();

   String getEnterFrom();

   String getMessageId();

   Map<String, String> getUserParams();

   /**
    * This returns a TakoUserItem, not the User type that setUser takes.
    */
   TakoUserItem getUser();

   User getUserById(String userId);

   void hideLoading();

   void setEnterFrom(String enterFrom);

   void setMessageId(String messageId);

   void setUser(User user);

   void refreshUser();

   void release();

   void showFollowTip();

   void showCard();

   void dismissCard();
}
