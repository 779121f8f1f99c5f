/*
 * Declares an ability that resets the page, sets its state from a PlayCell and supplies the quick
 * chat observer.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component;

import app.Ability2;
import app.ui.PlayCell;

public interface IFriendsV3PageStateAbility extends Ability2 {
    void resetPage();

    void setPageState(PlayCell page);

    FriendsV3PageStateComponent$getQuickChatRoomObserver$1 getQuickChatObserver();
}
